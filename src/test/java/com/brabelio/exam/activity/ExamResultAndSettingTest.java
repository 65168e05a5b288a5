/*
 * Checks that closing the exam result screen finishes it with RESULT_OK. It also checks that the
 * advanced settings screen fetches and unzips the resource package, or reports a failed download
 * without creating the resource folder. Each network test waits on a toast text, not on the worker
 * thread.
 */
package com.brabelio.exam.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brabelio.TestSupport;
import com.brabelio.exam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * 考试结果页的关闭, 高级设置里的资源包更新.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamResultAndSettingTest {

    @Test
    public void closingTheExamResultReturnsOk() {
        ExamResultActivity activity = Robolectric.buildActivity(ExamResultActivity.class).setup().get();
        activity.findViewById(R.id.exam_result_close).performClick();
        assertTrue(activity.isFinishing());
        // The result code is read from Robolectric's shadow of the finishing activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void resourcePackageIsFetchedAndUnzipped() throws Exception {
        TestSupport.startServer();
        AdvanceSettingActivity activity = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        activity.findViewById(R.id.advance_update_resource).performClick();
        TestSupport.waitFor(() -> "资源文件更新成功".equals(ShadowToast.getTextOfLatestToast()));
        // The package unpacks into resource/ under the app's files directory.
        File readme = new File(activity.getFilesDir(), "resource/readme.txt");
        assertEquals("考试题库资源包", new String(Files.readAllBytes(readme.toPath()), "UTF-8"));
    }

    @Test
    public void unreachableServerIsReported() throws Exception {
        AdvanceSettingActivity activity = Robolectric.buildActivity(AdvanceSettingActivity.class).setup().get();
        // The dead address is set after the screen is built and before the click.
        TestSupport.deadServer();
        try {
            activity.findViewById(R.id.advance_update_resource).performClick();
            TestSupport.waitFor(() -> "资源文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The finally block points the app back at the running server even when the wait
            // fails, so later tests still reach it.
            TestSupport.startServer();
        }
        // A failed download leaves no resource folder behind.
        assertTrue(!new File(activity.getFilesDir(), "resource").exists());
    }
}
