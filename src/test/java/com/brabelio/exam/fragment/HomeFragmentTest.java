package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.exam.activity.AdvanceSettingActivity;
import com.brabelio.exam.activity.ChangePasswordActivity;
import com.brabelio.exam.activity.CheckInActivity;
import com.brabelio.exam.activity.CoinHistoryListActivity;
import com.brabelio.exam.activity.CouponListActivity;
import com.brabelio.exam.activity.DecompressionActivity;
import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void oldHomeButtonsOpenTheirScreensWithBadgeAndTips() {
        TestSupport.startServer();
        ConfigDao.setValue("videoapp", "com.brabelio.video");
        AppContext.getDatabase().execSQL("INSERT INTO app_notice (notice_title) VALUES (?)", new Object[] { "提醒" });
        MainActivity activity = Screens.start().get();
        View page = Screens.tab(activity, R.id.main_tab_old_home);

        int[] buttons = { R.id.home_btn_1, R.id.home_btn_2, R.id.home_btn_3, R.id.home_btn_4, R.id.home_btn_5,
                R.id.home_btn_6 };
        Class<?>[] screens = { DecompressionActivity.class, CheckInActivity.class, CoinHistoryListActivity.class,
                CouponListActivity.class, AdvanceSettingActivity.class, ChangePasswordActivity.class };
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), Screens.clickAndGetStarted(activity, page.findViewById(buttons[i]))
                    .getComponent().getClassName());
        }

        assertEquals(View.VISIBLE, page.findViewById(R.id.head_btn_right_notice).getVisibility());
        View tips = page.findViewById(R.id.tips);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("market://details?id=com.brabelio.video", Screens.clickAndGetStarted(activity, tips).getDataString());
    }
}
