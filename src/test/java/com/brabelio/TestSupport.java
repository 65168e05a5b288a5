package com.brabelio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.LoginTask;

import examserver.ExamServer;

import java.util.function.BooleanSupplier;

/** Test helpers: the server stand-in, waiting on the app's threads, logging in. */
public class TestSupport {
    private static ExamServer server;

    /** Starts the server stand-in once and points the app at it (api.server). */
    public static synchronized void startServer() {
        if (server == null) {
            server = ExamServer.start(0);
        }
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Logs in as the seeded user demo and keeps the user on the app, as a login screen would. */
    public static UserInfo login(final AppContext app) {
        startServer();
        final UserInfo[] result = new UserInfo[1];
        final String[] error = new String[1];
        LoginTask task = new LoginTask(app, "demo", "123456");
        task.setListener(new LoginTask.LoginListener() {
            public void onStart(String msg) {
            }

            public void onError(String msg) {
                error[0] = msg;
            }

            public void onUserInfo(UserInfo user) {
                result[0] = user;
            }
        });
        task.submit();
        waitFor(() -> result[0] != null || error[0] != null);
        if (result[0] == null) {
            fail("login failed: " + error[0]);
        }
        app.setLoginUser(result[0]);
        return result[0];
    }
}
