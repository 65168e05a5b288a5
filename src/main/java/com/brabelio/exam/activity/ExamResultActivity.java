package com.brabelio.exam.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brabelio.exam.R;

/**
 * Shown after an exam; closing it hands RESULT_OK back to the caller.
 */
public class ExamResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result);
        // No result is set here, so leaving by the back key gives the caller Activity's default
        // RESULT_CANCELED.
        findViewById(R.id.exam_result_close).setOnClickListener(new ExamResultCloseClickListener(this));
    }
}
