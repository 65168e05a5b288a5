package com.brabelio.lib.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.brabelio.TestSupport;
import com.brabelio.lib.bean.NoticeList;
import com.brabelio.lib.bean.QtypeList;
import com.brabelio.lib.bean.Question;
import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.bean.SigninList;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.NoteDao;
import com.brabelio.lib.dao.QuestionDao;
import com.brabelio.lib.db.DaoSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListLoadersTest {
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
    public void aCategoryIsDownloadedPageByPage() {
        AppContext.getDatabase().execSQL("INSERT INTO app_question (id, typeId, catId, subject) VALUES (?, ?, ?, ?)",
                new Object[] { 9999, 1, 1, "old" });
        QuestionLoader loader = new QuestionLoader(app, 1);
        Rec rec = new Rec();
        loader.setListener(rec);
        rec.run(loader);
        assertEquals(List.of("start", "page:100/250", "page:200/250", "page:250/250", "finished"), rec.calls);
        assertEquals(250, DaoSupport.queryInt("SELECT count(*) FROM app_question WHERE catId = 1"));
        assertNull(QuestionDao.getQuestion(9999));
    }

    @Test
    public void questionTypesComeFromTheCacheUnlessForced() throws Exception {
        QuestionTypeLoader loader = new QuestionTypeLoader(app);
        Rec rec = new Rec();
        loader.setListener(rec);
        assertEquals(7, ((QtypeList) rec.run(loader).result).getList().size());
        TestSupport.deadServer();
        assertEquals(7, ((QtypeList) rec.run(loader).result).getList().size());
        loader.forceRefresh = true;
        assertEquals(List.of("start", "error:网络访问失败,请稍候再试."), rec.run(loader).calls);
    }

    @Test
    public void signinListIsCachedOnlyWhenNotEmpty() throws Exception {
        TestSupport.login(app, "guest", "guest1");
        Rec rec = new Rec();
        SigninListLoader loader = new SigninListLoader(app);
        loader.setListener(rec);
        assertEquals(0, ((SigninList) rec.run(loader).result).getList().size());
        TestSupport.deadServer();
        assertEquals(List.of("start", "error:网络访问失败,请稍候再试."), rec.run(loader).calls);

        TestSupport.login(app);
        int days = ((SigninList) rec.run(loader).result).getList().size();
        TestSupport.deadServer();
        assertEquals(days, ((SigninList) rec.run(loader).result).getList().size());
    }

    @Test
    public void errorProneQuestionsAreStored() {
        ErrorRateLoader loader = new ErrorRateLoader(app, 3, 0.5f);
        Rec rec = new Rec();
        loader.setListener(rec);
        List<Question> list = ((QuestionList) rec.run(loader).result).getList();
        assertFalse(list.isEmpty());
        for (Question q : list) {
            assertEquals(q.getSubject(), QuestionDao.getQuestion(q.getId()).getSubject());
        }
    }

    @Test
    public void noticesNotesAndSellsArrive() {
        NoticeLoader notices = new NoticeLoader(app);
        Rec rec = new Rec();
        notices.setListener(rec);
        assertEquals(3, ((NoticeList) rec.run(notices).result).getList().size());

        TestSupport.login(app);
        NoteLoader notes = new NoteLoader(app);
        notes.setListener(rec);
        // the seeded 122 notes come in pages of 100, each stored before the next is asked for
        assertEquals(List.of("start", "page:100/122", "page:122/122", "finished"), rec.run(notes).calls);
        assertEquals(122, DaoSupport.queryInt("SELECT count(*) FROM app_note"));
        assertEquals("雾天开雾灯.", NoteDao.getNote(253).getNoteContent());

        SellListLoader sells = new SellListLoader(app, 2, 2);
        sells.setListener(rec);
        assertEquals(List.of("start", "result:2/3"), rec.run(sells).calls);
        assertEquals(1, ((List<?>) rec.result).size());
    }
}
