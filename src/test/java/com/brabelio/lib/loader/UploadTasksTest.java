package com.brabelio.lib.loader;

import static org.junit.Assert.assertEquals;

import com.brabelio.TestSupport;
import com.brabelio.lib.bean.Practice;
import com.brabelio.lib.bean.QFav;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.db.DaoSupport;
import com.brabelio.lib.db.FavoriteDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UploadTasksTest {
    private AppContext app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = (AppContext) RuntimeEnvironment.getApplication();
    }

    private static void addFav(int questionId) {
        AppContext.getDatabase().execSQL("INSERT INTO app_question_fav (question_id, fav, fav_time) VALUES (?, 1, ?)",
                new Object[] { questionId, System.currentTimeMillis() });
    }

    @Test
    public void answersUploadJoinedAndOnlyTheUploadedOnesAreDeleted() {
        PracticeDao.save(new Practice(1, 1, "A", Practice.RIGHT, 1000));
        PracticeDao.save(new Practice(2, 1, "B", Practice.WRONG, 2000));
        UploadAnswersTask task = new UploadAnswersTask(app, PracticeDao.getRecords());
        PracticeDao.save(new Practice(3, 1, "C", Practice.RIGHT, 3000));
        Rec rec = new Rec();
        task.setListener(rec);
        assertEquals(List.of("error:用户没有登陆吧?"), rec.run(task).calls);
        TestSupport.login(app);
        assertEquals(List.of("start", "result"), rec.run(task).calls);
        assertEquals(2, rec.result);
        // the thread deletes the uploaded rows after it reports the result
        TestSupport.waitFor(() -> PracticeDao.getRecords().size() == 1);
        List<Practice> left = PracticeDao.getRecords();
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getQuestion_id());
    }

    @Test
    public void favsUploadJoinedAndOnlyTheUploadedOnesAreDeleted() {
        addFav(5);
        addFav(9);
        // 9 is also a wrong question: the upload clears its favourite mark and keeps its wrong mark
        AppContext.getDatabase().execSQL("UPDATE app_question_fav SET error_exercise = 1 WHERE question_id = 9");
        UploadFavsTask task = new UploadFavsTask(app, FavoriteDao.getFavorites());
        addFav(12);
        Rec rec = new Rec();
        task.setListener(rec);
        assertEquals(List.of("error:用户没有登陆吧?"), rec.run(task).calls);
        TestSupport.login(app);
        assertEquals(List.of("start", "result"), rec.run(task).calls);
        assertEquals(2, rec.result);
        TestSupport.waitFor(() -> FavoriteDao.getFavorites().size() == 1);
        List<QFav> left = FavoriteDao.getFavorites();
        assertEquals(1, left.size());
        assertEquals(12, left.get(0).getQuestion_id());
        assertEquals(9, FavoriteDao.getWrongQuestions().get(0).getQuestion_id());
        assertEquals(2, DaoSupport.queryInt("SELECT count(*) FROM app_question_fav"));
    }
}
