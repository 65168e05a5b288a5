package com.brabelio.exam.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brabelio.exam.R;
import com.brabelio.exam.activity.AdvanceSettingActivity;
import com.brabelio.exam.activity.ChangePasswordActivity;
import com.brabelio.exam.activity.CheckInActivity;
import com.brabelio.exam.activity.CoinHistoryListActivity;
import com.brabelio.exam.activity.CouponListActivity;
import com.brabelio.exam.activity.DecompressionActivity;
import com.brabelio.exam.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts MainActivity, finds the page (fragment view) that is on screen, clicks its buttons. */
class Screens {
    /**
     * setup() takes the activity through create, start and resume. idle() then runs what the pages
     * posted.
     */
    static ActivityController<MainActivity> start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Runs the main looper, a frame ahead so that layout passes are done too. */
    static void idle() {
        // Only tasks due within 20 ms run, so longer timers such as the countdown stay queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks a tab and returns the page shown after it. */
    static View tab(MainActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        idle();
        return page(activity);
    }

    /**
     * Returns the first visible child of the content frame, skipping pages hidden as GONE or
     * INVISIBLE. Returns null when none is visible.
     */
    static View page(MainActivity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.main_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the next started intent and removes it from the queue. It is null when the click
     * started nothing.
     */
    static Intent clickAndGetStarted(MainActivity activity, View view) {
        view.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks a home page's six buttons in turn; each opens its screen. */
    static void assertButtonsOpenTheirScreens(MainActivity activity, View page, int... buttons) {
        // Button i must open screen i. Fewer than six button ids throws
        // ArrayIndexOutOfBoundsException.
        Class<?>[] screens = { DecompressionActivity.class, CheckInActivity.class, CoinHistoryListActivity.class,
                CouponListActivity.class, AdvanceSettingActivity.class, ChangePasswordActivity.class };
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(),
                    clickAndGetStarted(activity, page.findViewById(buttons[i])).getComponent().getClassName());
        }
    }
}
