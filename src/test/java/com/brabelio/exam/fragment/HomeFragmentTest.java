/*
 * Checks the old home tab. One notice row is inserted straight into the database before
 * MainActivity starts. Each of the six home buttons must then open its screen in order, and the
 * notice badge must be visible.
 */
package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.core.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void oldHomeButtonsOpenTheirScreensAndBadgeShows() {
        TestSupport.startServer();
        // Only the title is given, and the other notice columns keep their table defaults.
        AppContext.getDatabase().execSQL("INSERT INTO app_notice (notice_title) VALUES (?)", new Object[] { "提醒" });
        MainActivity activity = Screens.start().get();
        View page = Screens.tab(activity, R.id.main_tab_old_home);
        Screens.assertButtonsOpenTheirScreens(activity, page, R.id.home_btn_1, R.id.home_btn_2, R.id.home_btn_3,
                R.id.home_btn_4, R.id.home_btn_5, R.id.home_btn_6);
        assertEquals(View.VISIBLE, page.findViewById(R.id.head_btn_right_notice).getVisibility());
    }
}
