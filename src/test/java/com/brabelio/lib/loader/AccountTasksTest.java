package com.brabelio.lib.loader;

import static org.junit.Assert.assertEquals;

import com.brabelio.TestSupport;
import com.brabelio.lib.bean.Goldenkey;
import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTasksTest {
    private AppContext app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = (AppContext) RuntimeEnvironment.getApplication();
    }

    private Rec login(String username, String password) {
        LoginTask task = new LoginTask(app, username, password);
        Rec rec = new Rec();
        task.setListener(rec);
        return rec.run(task);
    }

    private Rec idLogin(int id, String password) {
        IdLoginTask task = new IdLoginTask(app, id, password);
        Rec rec = new Rec();
        task.setListener(rec);
        return rec.run(task);
    }

    @Test
    public void loginRefusesEmptyInputBeforeAskingTheServer() {
        assertEquals(List.of("error:用户ID非法"), login("", "123456").calls);
        assertEquals(List.of("error:密码未填写"), login("demo", "").calls);
        assertEquals(List.of("start", "error:用户名或密码错误"), login("demo", "654321").calls);
        Rec ok = login("demo", "123456");
        assertEquals(List.of("start", "user"), ok.calls);
        assertEquals("demo", ((UserInfo) ok.result).getUsername());
    }

    @Test
    public void idLoginRefusesIdZeroAndALoggedInUser() {
        assertEquals(List.of("error:用户ID非法"), idLogin(0, "guest1").calls);
        app.setLoginUser(new UserInfo());
        assertEquals(List.of("error:用户已经登陆吧?"), idLogin(2, "guest1").calls);
        app.setLoginUser(null);
        Rec ok = idLogin(2, "guest1");
        assertEquals(List.of("start", "user"), ok.calls);
        assertEquals("guest", ((UserInfo) ok.result).getUsername());
    }

    @Test
    public void shareIsSentToTheServerAfterThePanelCompletes() {
        TestSupport.login(app);
        ShareTask task = new ShareTask(app, "每天一练", "http://img.example/1.png", "http://site.example/");
        Rec rec = new Rec();
        task.setListener(rec);
        int before = (Integer) rec.run(task).result;
        assertEquals(List.of("start", "result"), rec.calls);
        // the server answers the user's count of shares: one more for each share sent
        assertEquals(before + 1, rec.run(task).result);
    }

    @Test
    public void goldenkeyNeedsALoggedInUser() {
        GoldenkeyTask task = new GoldenkeyTask(app);
        Rec rec = new Rec();
        task.setListener(rec);
        assertEquals(List.of("error:请先登陆?"), rec.run(task).calls);
        TestSupport.login(app);
        rec.run(task);
        assertEquals("GK-DEMO-2024", ((Goldenkey) rec.result).getGoldenkey());
    }
}
