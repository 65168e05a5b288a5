/*
 * Drives the change-password and check-in screens against the local server while logged in,
 * checking toasts, whether each screen finishes, and the calendar grid. The password test goes
 * through mismatch, refusal, success and restore in that order, and each step waits on the toast
 * its case produces. The check-in test waits for the server's records to reach signinDates before
 * it checks the month line.
 */
package com.brabelio.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.lib.core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.Calendar;

/**
 * 修改密码与每日签到.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    /**
     * Waits until the newest toast equals the expected text. TestSupport.waitFor fails the test if
     * that takes more than ten seconds.
     */
    static void submit(ChangePasswordActivity activity, String password, String confirm, String toast) {
        activity.newPasswordEdit.setText(password);
        activity.confirmPasswordEdit.setText(confirm);
        activity.findViewById(R.id.change_password_submit).performClick();
        TestSupport.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void changesPasswordOnlyWhenBothFieldsMatchAndTheServerAgrees() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        TestSupport.login(app, "guest", "guest1");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Fields that differ give the mismatch message.
        submit(activity, "guest2", "guest3", "两次输入的密码不一致,请重新输入.");
        // Without a login session the server refuses; its message is shown and the screen stays.
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        submit(activity, "guest2", "guest2", "请先登陆");
        // A refused change leaves the screen open.
        assertFalse(activity.isFinishing());

        // A fresh login brings back the session cookie before the change that succeeds.
        TestSupport.login(app, "guest", "guest1");
        submit(activity, "guest2", "guest2", "密码设置成功,请重新登陆.");
        // A successful change finishes the screen.
        assertTrue(activity.isFinishing());
        // The new password logs in; then the seeded one is set again for the other tests.
        TestSupport.login(app, "guest", "guest2");
        // A new screen is built because the first one is finishing.
        ChangePasswordActivity again = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        submit(again, "guest1", "guest1", "密码设置成功,请重新登陆.");
        TestSupport.login(app, "guest", "guest1");
    }

    @Test
    public void checksInTodayAndMarksItOnTheCalendar() {
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication());
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // The seeded check-in (2024-01-02) arrives from the server; it is not in this month.
        TestSupport.waitFor(() -> activity.signinDates.size() == 1);
        TextView month = (TextView) activity.findViewById(R.id.checkin_month);
        assertTrue(month.getText().toString().endsWith("本月已签到0天"));

        activity.findViewById(R.id.checkin_submit).performClick();
        // The new record brings the list to 2 and this month's count from 0 to 1.
        TestSupport.waitFor(() -> activity.signinDates.size() == 2);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(month.getText().toString().endsWith("本月已签到1天"));
        GridView days = (GridView) activity.findViewById(R.id.checkin_days);
        // A checked day shows as its number followed by √, e.g. "15√" on the 15th. The loop ORs
        // over every cell, so any matching cell passes.
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "√";
        boolean marked = false;
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            marked |= today.equals(days.getAdapter().getItem(i));
        }
        assertTrue(marked);
    }
}
