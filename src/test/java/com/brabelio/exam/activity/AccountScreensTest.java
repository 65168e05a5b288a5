package com.brabelio.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.lib.bean.UserInfo;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.loader.LoginTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * 修改密码与每日签到.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Test
    public void changesPasswordOnlyWhenBothFieldsMatch() {
        TestSupport.login((AppContext) RuntimeEnvironment.getApplication());
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        activity.newPasswordEdit.setText("654321");
        activity.confirmPasswordEdit.setText("654320");
        activity.findViewById(R.id.change_password_submit).performClick();
        TestSupport.waitFor(() -> "两次输入的密码不一致,请重新输入.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // The seeded password again, so the other tests still log in.
        activity.confirmPasswordEdit.setText("123456");
        activity.newPasswordEdit.setText("123456");
        activity.findViewById(R.id.change_password_submit).performClick();
        TestSupport.waitFor(activity::isFinishing);
        TestSupport.waitFor(() -> "密码设置成功,请重新登陆.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in as the seeded user guest, who has no check-ins, coupons or coin records. */
    static void loginAsGuest() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        TestSupport.startServer();
        LoginTask task = new LoginTask(app, "guest", "guest1");
        task.setListener(new LoginTask.LoginListener() {
            public void onStart(String msg) {
            }

            public void onError(String msg) {
            }

            public void onUserInfo(UserInfo user) {
                app.setLoginUser(user);
            }
        });
        task.submit();
        TestSupport.waitFor(() -> app.getLoginUser() != null);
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
        TestSupport.waitFor(() -> activity.signinDates.size() == 2);
        assertEquals("签到成功,获得5金币", ShadowToast.getTextOfLatestToast());
        assertTrue(month.getText().toString().endsWith("本月已签到1天"));
        GridView days = (GridView) activity.findViewById(R.id.checkin_days);
        String today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + "√";
        boolean marked = false;
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            marked |= today.equals(days.getAdapter().getItem(i));
        }
        assertTrue(marked);
    }
}
