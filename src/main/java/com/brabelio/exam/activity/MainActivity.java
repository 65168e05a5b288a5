package com.brabelio.exam.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.brabelio.exam.R;
import com.brabelio.exam.fragment.AskFragment;
import com.brabelio.exam.fragment.CategoryFragment;
import com.brabelio.exam.fragment.HomeFragment;
import com.brabelio.exam.fragment.HomeFragmentNew;

/**
 * Launcher: shows the new home, with a row of tab buttons switching to the categories, the
 * questions and answers, and the classic home. Each page is created once; switching hides the
 * current page and shows the chosen one.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_category, R.id.main_tab_ask,
            R.id.main_tab_old_home};
    /**
     * Each index matches the same index in TABS, so both arrays must keep the same order and
     * length.
     */
    private final Fragment[] pages = {HomeFragmentNew.newInstance(), new CategoryFragment(),
            AskFragment.newInstance(), new HomeFragment()};
    /**
     * The index of the page shown. It starts at 0 because onCreate adds the new home first.
     */
    private int current = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        // Only this page gets a tag; CategoryItemClickListener finds the home page by
        // HomeFragmentNew.TAG.
        getSupportFragmentManager().beginTransaction().add(R.id.main_content, pages[0], HomeFragmentNew.TAG).commit();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            // Tapping the tab already shown does nothing.
            if (TABS[i] == v.getId() && i != current) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(pages[current]);
                // A page is added on its first visit and only hidden or shown after that, so each
                // page keeps its views and state.
                if (pages[i].isAdded()) {
                    transaction.show(pages[i]);
                } else {
                    transaction.add(R.id.main_content, pages[i]);
                }
                transaction.commit();
                current = i;
            }
        }
    }
}
