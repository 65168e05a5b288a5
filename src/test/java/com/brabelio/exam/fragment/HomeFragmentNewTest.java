/*
 * Robolectric tests of the new home page inside MainActivity. They cover the exam-date input and
 * the countdown it drives, the category list with its update dialog and download, the notice badge
 * and history button, the ordered toasts of the sync button, voice input, search, scan and tips,
 * and the six shortcut buttons. setUp starts the test server and keeps the application for
 * preference and toast access. Helpers seed table rows, type a value into the exam-time dialog,
 * build the expected countdown pattern, fetch the user's home data and join the shown toasts into
 * one string for regex matching.
 */
package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.bean.Category;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.db.DaoSupport;
import com.brabelio.lib.db.FavoriteDao;
import com.brabelio.lib.db.NoticeDao;
import com.brabelio.lib.dialog.ConfirmDialog;
import com.brabelio.lib.dialog.InputDialog;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.ValueUtil;
import com.iflytek.cloud.ui.RecognizerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {
    /**
     * Set in setUp before each test, and used for login, shared preferences and the shadow's toast
     * list.
     */
    private AppContext app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = (AppContext) RuntimeEnvironment.getApplication();
    }

    /**
     * nameValues alternates column name and value, so ("t", "a", 1, "b", 2) inserts {a=1, b=2}
     * into t. An odd count throws at nameValues[i + 1].
     */
    private static void insert(String table, Object... nameValues) {
        Map<String, Object> values = new HashMap<String, Object>();
        for (int i = 0; i < nameValues.length; i += 2) {
            values.put((String) nameValues[i], nameValues[i + 1]);
        }
        DaoSupport.insert(table, values, false);
    }

    /**
     * Opens the dialog through the time-setting row and takes the latest dialog as an InputDialog.
     * A different dialog type would throw a ClassCastException. The value is then typed in and
     * confirmed.
     */
    private static void enterExamTime(MainActivity activity, String value) {
        activity.findViewById(R.id.time_left_setting).performClick();
        InputDialog dialog = (InputDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_value)).setText(value);
        dialog.findViewById(R.id.input_ok).performClick();
    }

    /**
     * Builds a regex rather than a literal because minutes and seconds keep ticking. Days are diff
     * / 86,400,000 ms and hours are diff / 3,600,000 mod 24. For example, a diff of 90,000,000 ms
     * gives 1 day and 25 mod 24 = 1 hour. The time is parsed in the default time zone.
     */
    private static String countdown(String time) throws Exception {
        long diff = new SimpleDateFormat("yyyyMMddHHmmss").parse(time).getTime() - System.currentTimeMillis();
        return "考试倒计时：" + diff / 86400000L + "天" + diff / 3600000L % 24 + "小时\\d+分\\d+秒";
    }

    @Test
    public void examDateDialogDrivesTheCountdownAndIsSaved() throws Exception {
        TestSupport.login(app);
        MainActivity activity = Screens.start().get();
        final TextView left = (TextView) activity.findViewById(R.id.time_left_value);

        enterExamTime(activity, "20300101");
        // The shown text is passed as the assertion message so a mismatch prints it.
        assertTrue(left.getText().toString(), left.getText().toString().matches(countdown("20300101000000")));
        final String shown = left.getText().toString();
        // A change in the text shows that a timer keeps updating the countdown.
        TestSupport.waitFor(() -> !left.getText().toString().equals(shown));
        // kept locally and sent to the server with SaveUserSettingTask: the user's home data now carries it
        TestSupport.waitFor(() -> "20300101".equals(ConfigDao.getValue("user_exam_time")));
        TestSupport.waitFor(() -> homeData().contains("\"config_value\":\"20300101\""));

        // A 14-digit value carries a time of day, so the countdown targets 14:30:00 on that date.
        enterExamTime(activity, "20300101143000");
        assertTrue(left.getText().toString().matches(countdown("20300101143000")));

        // A date in the past replaces the countdown with a prompt to set a future time.
        enterExamTime(activity, "20000101");
        assertEquals("考试倒计时：请设置一个未来的时间点。", left.getText().toString());

        // A view made again, as on return from a back stack, gets its own timer.
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Detaching and reattaching destroys and recreates the fragment's view.
        // executePendingTransactions runs each step at once. The saved past date then has to reach
        // the new TextView through its own timer.
        Fragment home = fragments.findFragmentByTag(HomeFragmentNew.TAG);
        fragments.beginTransaction().detach(home).commit();
        fragments.executePendingTransactions();
        fragments.beginTransaction().attach(home).commit();
        fragments.executePendingTransactions();
        final TextView again = (TextView) activity.findViewById(R.id.time_left_value);
        assertNotSame(left, again);
        TestSupport.waitFor(() -> "考试倒计时：请设置一个未来的时间点。".equals(again.getText().toString()));
    }

    /**
     * Any failure returns an empty string, so a waitFor on its contents keeps polling instead of
     * throwing.
     */
    private static String homeData() {
        try {
            return ValueUtil.readString(HttpClient.getInstance().get(
                    "https://api.exam-app.example/?g=android&m=home&a=data", new HashMap<String, String>()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only version and newVersion differ between the two categories below. Category 2 has 0 and 1,
     * which the test treats as an available update.
     */
    private static Category category(int id, String name, int version, int newVersion) {
        Category category = new Category();
        category.setId(id);
        category.setName(name);
        category.setVersion(version);
        category.setNewVersion(newVersion);
        return category;
    }

    @Test
    public void categoriesUpdatesNoticeBadgeAndHistoryEntry() {
        // Saved before the activity starts so the home page lists both categories when it is
        // created.
        CategoryDao.saveAll(Arrays.asList(category(1, "综合练习", 1, 1), category(2, "判断专项", 0, 1)));
        ActivityController<MainActivity> controller = Screens.start();
        MainActivity activity = controller.get();

        ListView list = (ListView) activity.findViewById(R.id.home_category_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("判断专项", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.category_name)).getText().toString());

        // category 2 has a newer version: confirming downloads its questions
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm_ok).performClick();
        TestSupport.waitFor(() -> CategoryDao.countUpdates() == 0);
        assertEquals(4, DaoSupport.queryInt("SELECT count(*) FROM app_question WHERE catId = 2"));

        View badge = activity.findViewById(R.id.head_btn_right_notice);
        View history = activity.findViewById(R.id.buttom_exam_history);
        // Both views start hidden because there is no notice row and no last-practice preference
        // yet.
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.GONE, history.getVisibility());
        insert("app_notice", "notice_title", "考试提醒", "notice_have_read", 0);
        // PreferenceUtil's file; the practice screen that writes it is not part of the app
        app.getSharedPreferences("exam", 0).edit().putInt("last_execise_practice_type", 1).commit();
        // Pausing and resuming is expected to make the page re-read the new notice and preference,
        // showing the badge and the history button.
        controller.pause().resume();
        Screens.idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(View.VISIBLE, history.getVisibility());
    }

    /** The texts of the toasts shown so far, in order. */
    private String toasts() {
        // Each text is read from the shadow's private "text" field and followed by '|', so two
        // toasts give "A|B|".
        StringBuilder all = new StringBuilder();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            all.append(ReflectionHelpers.<String>getField(shadowOf(toast), "text")).append('|');
        }
        return all.toString();
    }

    @Test
    public void syncButtonRunsEveryStepInTurn() {
        TestSupport.login(app);
        ConfigDao.setValue("videoapp", "com.old.video"); // the home data overwrites it
        // One practice record, one favorite (fav 1) and one wrong question (error_exercise 1)
        // match the three "backed up 1" toasts below.
        insert("app_practice", "question_id", 1, "practice_type", 1, "my_answer", "A", "right", 1);
        insert("app_question_fav", "question_id", 2, "fav", 1, "error_exercise", 0);
        insert("app_question_fav", "question_id", 3, "fav", 0, "error_exercise", 1);
        MainActivity activity = Screens.start().get();
        final TextView left = (TextView) activity.findViewById(R.id.time_left_value);

        activity.findViewById(R.id.head_btn_left).performClick();
        TestSupport.waitFor(() -> toasts().contains("数据同步完成"));
        // The steps must appear in this order: home data synced, 3 messages received, notes
        // synced, practice records, wrong questions and favorites backed up, then sync complete.
        String steps = ".*首页数据已同步.*收到3条消息.*笔记已同步.*已备份1条练习记录.*已备份1道错题.*已备份1条收藏.*数据同步完成.*";
        assertTrue(toasts(), toasts().matches(steps));
        // The home data replaces the seeded value. The 3 notices arrive unread, and the backed-up
        // practice and wrong-question rows are cleared locally.
        assertEquals("com.brabelio.video", ConfigDao.getValue("videoapp"));
        assertEquals(3, NoticeDao.getUnreadCount());
        assertTrue(PracticeDao.getRecords().isEmpty());
        assertTrue(FavoriteDao.getWrongQuestions().isEmpty());
        // the user's exam time came with the home data and the countdown shows it
        TestSupport.waitFor(() -> left.getText().toString().matches("考试倒计时：\\d+天.*"));
    }

    @Test
    public void micSearchScanAndTips() {
        // The tips row and its store link depend on this configured package.
        ConfigDao.setValue("videoapp", "com.brabelio.video");
        // The only stored question whose subject contains the search term, so the search reports
        // one match.
        insert("app_question", "subject", "驾驶时应系好安全带.", "typeId", 3, "catId", 2);
        MainActivity activity = Screens.start().get();
        EditText search = (EditText) activity.findViewById(R.id.search_value);

        // Two recognized pieces are queued, and the mic click must leave them joined in the search
        // field.
        RecognizerDialog.queueSpeech("安全", "带");
        activity.findViewById(R.id.search_mic).performClick();
        Screens.idle();
        assertEquals("安全带", search.getText().toString());

        activity.findViewById(R.id.search_button).performClick();
        Screens.idle();
        assertTrue(ShadowToast.showedToast("找到1道包含“安全带”的题目"));

        activity.findViewById(R.id.search_scan).performClick();
        Screens.idle();
        assertTrue(ShadowToast.showedToast("暂不支持扫码"));

        View tips = activity.findViewById(R.id.tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // Clicking the tips row must start a store intent for the package set above.
        Intent market = Screens.clickAndGetStarted(activity, tips);
        assertEquals("market://details?id=com.brabelio.video", market.getDataString());
    }

    @Test
    public void sixButtonsOpenTheirScreens() {
        MainActivity activity = Screens.start().get();
        // The helper expects the buttons in a fixed order matching its list of screens.
        Screens.assertButtonsOpenTheirScreens(activity, Screens.page(activity), R.id.newhome_btn_1, R.id.newhome_btn_2,
                R.id.newhome_btn_3, R.id.newhome_btn_4, R.id.newhome_btn_5, R.id.newhome_btn_6);
    }
}
