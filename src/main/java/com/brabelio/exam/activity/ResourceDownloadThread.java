/*
 * Runs off the main thread. It streams the resource package from a fixed address through the
 * shared HttpClient into resource.zip in the app's cache directory, overwriting any earlier copy.
 * Only when the copy completes does it start ResourceExtractThread with that file's absolute path.
 * On any exception it prints the trace, shows a toast and returns, so no extraction follows a
 * failed download.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Saves the server's resource package to a file, then hands it to ResourceExtractThread.
 */
class ResourceDownloadThread extends Thread {
    private final AdvanceSettingActivity activity;

    ResourceDownloadThread(AdvanceSettingActivity advanceSettingActivity) {
        this.activity = advanceSettingActivity;
    }

    @Override
    public void run() {
        LogUtil.info("开始下载资源文件.");
        File zip = new File(this.activity.getCacheDir(), "resource.zip");
        try {
            // HttpClient is initialised with the application before getInstance is called on it.
            HttpClient.init(this.activity.app);
            InputStream input = HttpClient.getInstance().get("https://api.exam-app.example/?g=android&m=soft&a=resource", null);
            FileOutputStream output = new FileOutputStream(zip);
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of stream, which ends the loop. Each pass writes exactly the
            // n bytes just read, up to 8192.
            while ((n = input.read(buffer)) > 0) {
                output.write(buffer, 0, n);
            }
            output.close();
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this.activity.app, "资源文件下载失败");
            return;
        }
        new ResourceExtractThread(this.activity, zip.getAbsolutePath()).start();
    }
}
