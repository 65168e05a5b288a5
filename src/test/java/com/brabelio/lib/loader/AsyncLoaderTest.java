package com.brabelio.lib.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brabelio.TestSupport;
import com.brabelio.lib.bean.Practice;
import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.dao.QuestionDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AsyncLoaderTest {
    private AppContext app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = (AppContext) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestSupport.startServer();
    }

    @Test
    public void messagesGoToTheListenerByCode() {
        QuestionLoader loader = new QuestionLoader(app, 1);
        Rec rec = new Rec();
        loader.setListener(rec);
        loader.sendMessage(0, "s");
        loader.sendMessage(2, new QuestionList(), 5, 9);
        loader.sendMessage(-1, "e");
        loader.sendMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("start", "page:5/9", "error:e", "finished"), rec.calls);
    }

    @Test
    public void aServerErrorIsReportedAndKeepsTheOldData() {
        AppContext.getDatabase().execSQL("INSERT INTO app_question (id, typeId, catId, subject) VALUES (?, ?, ?, ?)",
                new Object[] { 9998, 1, 99, "old" });
        QuestionLoader loader = new QuestionLoader(app, 99);
        Rec rec = new Rec();
        loader.setListener(rec);
        assertEquals(List.of("start", "error:分类不存在"), rec.run(loader).calls);
        assertNotNull(QuestionDao.getQuestion(9998));
    }

    @Test
    public void aNetworkFailureIsReportedAndKeepsTheRecords() throws Exception {
        TestSupport.login(app);
        PracticeDao.save(new Practice(1, 1, "A", Practice.RIGHT, 1000));
        UploadAnswersTask upload = new UploadAnswersTask(app, PracticeDao.getRecords());
        NoticeLoader notices = new NoticeLoader(app);
        Rec rec = new Rec();
        upload.setListener(rec);
        notices.setListener(rec);
        TestSupport.deadServer();
        assertEquals(List.of("start", "error:网络访问失败,请稍候再试."), rec.run(notices).calls);
        assertEquals(List.of("start", "error:系统运行异常"), rec.run(upload).calls);
        assertEquals(1, PracticeDao.getRecords().size());
    }
}
