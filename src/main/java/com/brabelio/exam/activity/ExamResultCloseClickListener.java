/*
 * Close-button handler for the exam result screen: it finishes with RESULT_OK and an empty Intent,
 * so the caller's result callback sees success with no extras.
 */
package com.brabelio.exam.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ExamResultCloseClickListener implements View.OnClickListener {
    private final ExamResultActivity activity;

    ExamResultCloseClickListener(ExamResultActivity examResultActivity) {
        this.activity = examResultActivity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
