/*
 * Background thread that unzips a resource archive into a folder under the app's internal files
 * directory, named by app.getResourceDirName(). It shows a toast for success or failure and then
 * deletes the archive. Any exception, including a missing zip file, is logged and shown as a toast
 * instead of escaping the thread.
 */
package com.brabelio.exam.activity;

import com.brabelio.lib.util.FileUtil;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;

class ResourceExtractThread extends Thread {
    private final AdvanceSettingActivity activity;
    private final String zipPath;

    ResourceExtractThread(AdvanceSettingActivity advanceSettingActivity, String zipPath) {
        this.activity = advanceSettingActivity;
        this.zipPath = zipPath;
    }

    @Override
    public void run() {
        LogUtil.info("开始初始化资源文件,解压进行中.");
        try {
            FileInputStream input = new FileInputStream(zipPath);
            String rootPath = this.activity.getFilesDir().getAbsolutePath();
            final String targetPath = rootPath + File.separator + this.activity.app.getResourceDirName();
            LogUtil.debug("解压的目录:" + targetPath);
            // The archive is deleted whether unzip returns true or false, but an exception skips
            // the delete and leaves the file in place.
            if (FileUtil.unzip(input, targetPath)) {
                ToastUtil.show(this.activity.app, "资源文件更新成功");
            } else {
                ToastUtil.show(this.activity.app, "资源文件更新失败");
            }
            FileUtil.deleteFile(this.zipPath);
        } catch (Exception e) {
            LogUtil.debug("解压错误");
            ToastUtil.show(this.activity.app, "资源文件更新出错");
            e.printStackTrace();
        }
        LogUtil.info("解压文件结束...");
    }
}
