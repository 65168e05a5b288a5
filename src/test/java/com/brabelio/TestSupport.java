package com.brabelio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.LoginTask;

import examserver.ExamServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/** Test helpers: the server stand-in, waiting on the app's threads, logging in, dragging a finger. */
public class TestSupport {
    /**
     * Shared by every test in the JVM. It is started once and never stopped.
     */
    private static ExamServer server;

    /** Starts the server stand-in once and points the app at it (api.server). */
    public static synchronized void startServer() {
        if (server == null) {
            // The port is read back from the server, so no port is fixed.
            server = ExamServer.start(0);
        }
        // Set on every call, including after deadServer. This is how tests point back at the
        // server.
        System.setProperty("api.server", "http://127.0.0.1:" + server.port());
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs posted main-thread work, such as handler messages from the loader threads,
            // before each check.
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
        // 10 s bounds a hung request. Each round sleeps 10 ms so the background threads can
        // progress.
        fail("timed out");
    }

    /** Points the app at a port nobody listens on; startServer() points it back. */
    public static void deadServer() throws IOException {
        // Binding to port 0 gets a free port. Closing it leaves that port with nobody listening,
        // so connections are refused.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        System.setProperty("api.server", "http://127.0.0.1:" + socket.getLocalPort());
    }

    /** Logs in as the seeded user demo. */
    public static UserInfo login(AppContext app) {
        return login(app, "demo", "123456");
    }

    /** Logs in and keeps the user on the app, as a login screen would. */
    public static UserInfo login(final AppContext app, String username, String password) {
        startServer();
        // Arrays let the callbacks store results, since inner classes and lambdas need effectively
        // final locals.
        final UserInfo[] result = new UserInfo[1];
        final String[] error = new String[1];
        LoginTask task = new LoginTask(app, username, password);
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
        // Returns on either outcome, so an error fails at once instead of waiting out the timeout.
        waitFor(() -> result[0] != null || error[0] != null);
        if (result[0] == null) {
            fail("login failed: " + error[0]);
        }
        app.setLoginUser(result[0]);
        return result[0];
    }

    /** Drags a finger on the view from y to toY and stops there before letting go (no fling). */
    public static void drag(View view, int y, int toY) {
        view.getViewRootImpl().touchModeChanged(true); // a finger on a device's screen does this
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        // Ten moves, 50 ms apart, in equal steps. From 5 to 500 each step is about 50 px.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, 50, y + (toY - y) * i / 10, 0));
        }
        // The last move is at 500 ms and the up at 900 ms in the same place, so no speed is left
        // for a fling.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
