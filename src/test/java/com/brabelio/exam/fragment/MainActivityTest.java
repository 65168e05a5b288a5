package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.exam.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnNewHomeAndTabsSwitchPages() {
        TestSupport.startServer();
        MainActivity activity = Screens.start().get();
        View home = Screens.page(activity);
        assertNotNull(home.findViewById(R.id.newhome_btn_1));
        assertNotNull(home.findViewById(R.id.home_category_list));

        View category = Screens.tab(activity, R.id.main_tab_category);
        assertNotNull(category.findViewById(R.id.category_grid_1));
        assertFalse(home.isShown());

        View ask = Screens.tab(activity, R.id.main_tab_ask);
        assertNotNull(ask.findViewById(R.id.android_list));

        View oldHome = Screens.tab(activity, R.id.main_tab_old_home);
        assertNotNull(oldHome.findViewById(R.id.home_btn_1));

        // a page is made once and shown again
        assertEquals(home, Screens.tab(activity, R.id.main_tab_home));
        assertTrue(home.isShown());
        assertFalse(oldHome.isShown());
    }
}
