/*
 * Walks the window of a fully set-up MainActivity depth first, printing each non-empty text of a
 * shown TextView in tree order.
 */
package com.brabelio.exam;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabelio.TestSupport;
import com.brabelio.exam.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the server stand-in, then MainActivity, and prints the texts on its screen.
 * Run with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        TestSupport.startServer();
        // setup() creates, starts and resumes the activity and makes its window visible, so
        // isShown() below matches the screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, since none of its children can be on
        // screen.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews too, so their labels print as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
