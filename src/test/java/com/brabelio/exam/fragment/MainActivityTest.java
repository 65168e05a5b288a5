/*
 * Checks MainActivity's tab navigation. It opens on the new home page, and the category tab lists
 * the one stored category and downloads it on tap. The ask and old-home tabs show their pages, and
 * returning home reuses the same view while the others are hidden.
 */
package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;
import com.brabelio.exam.activity.MainActivity;
import com.brabelio.lib.bean.Category;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.DaoSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnNewHomeAndTabsSwitchPages() {
        TestSupport.startServer();
        // The category is stored with newVersion 1 and no version set. The tap below must bring
        // the update count to zero.
        Category stored = new Category();
        stored.setId(2);
        stored.setName("判断专项");
        stored.setNewVersion(1);
        CategoryDao.saveAll(Arrays.asList(stored));
        MainActivity activity = Screens.start().get();
        View home = Screens.page(activity);
        assertNotNull(home.findViewById(R.id.newhome_btn_1));
        assertNotNull(home.findViewById(R.id.home_category_list));

        View category = Screens.tab(activity, R.id.main_tab_category);
        // Switching tabs hides the home page instead of leaving it visible.
        assertFalse(home.isShown());
        // the top-level categories; a tap downloads one as the home's category row does
        GridView grid = (GridView) category.findViewById(R.id.category_grid_1);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("判断专项", ((TextView) grid.getAdapter().getView(0, null, grid)
                .findViewById(R.id.ItemText)).getText().toString());
        // The tap goes through the grid's item-click path with no child view, as a user tap on
        // position 0 would.
        grid.performItemClick(null, 0, 0);
        TestSupport.waitFor(() -> CategoryDao.countUpdates() == 0);
        assertEquals(4, DaoSupport.queryInt("SELECT count(*) FROM app_question WHERE catId = 2"));
        assertTrue(ShadowToast.showedToast("题目数据更新完成"));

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
