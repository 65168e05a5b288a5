package com.brabelio.exam.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.loader.SigninListLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Daily check-in: shows this month's days with the checked-in ones marked, and checks in today.
 */
public class CheckInActivity extends BaseActivity {
    /** Check-in dates as year-month-day, e.g. "2024-3-5". */
    final List<String> signinDates = new ArrayList<>();
    private TextView monthText;
    private GridView daysGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkin);
        this.monthText = (TextView) findViewById(R.id.checkin_month);
        this.daysGrid = (GridView) findViewById(R.id.checkin_days);
        findViewById(R.id.checkin_submit).setOnClickListener(new CheckInClickListener(this));
        // Draws the month before the server list arrives, with no day marked yet.
        refreshCalendar();

        SigninListLoader loader = new SigninListLoader(this.app);
        loader.setListener(new CheckInListCallback(this));
        loader.forceRefresh = true;
        loader.submit();
    }

    /**
     * Lists the days of the current month, a checked-in day marked with "√".
     */
    void refreshCalendar() {
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Indexed by day of month, 1 to 31; slot 0 is never used.
        boolean[] signed = new boolean[32];
        Calendar day = Calendar.getInstance();
        // Dates from the server and the one added today all read "2024-3-5".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        for (String date : this.signinDates) {
            try {
                day.setTime(format.parse(date));
            } catch (ParseException e) {
                // A date that does not parse is skipped, and the rest are still marked.
                continue;
            }
            // Only dates in the current year and month are marked; all others are ignored.
            if (day.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                    && day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                signed[day.get(Calendar.DAY_OF_MONTH)] = true;
            }
        }
        // The blank count is DAY_OF_WEEK minus 1, since SUNDAY is 1. For example, a month starting
        // on a Wednesday (4) gets 3 blanks.
        List<String> cells = new ArrayList<>();
        // Blank cells so the 1st falls under its weekday (weeks start on Sunday).
        for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            cells.add("");
        }
        int count = 0;
        // getActualMaximum gives 28 to 31, so February stops at 28 or 29.
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            cells.add(signed[d] ? d + "√" : String.valueOf(d));
            // A date listed twice sets the same slot, so it is counted once.
            count += signed[d] ? 1 : 0;
        }
        this.monthText.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1)
                + "月  本月已签到" + count + "天");
        this.daysGrid.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cells));
    }
}
