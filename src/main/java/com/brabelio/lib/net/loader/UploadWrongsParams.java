/*
 * Posts the task's wrongData as the field data, read once at construction.
 */
package com.brabelio.lib.net.loader;

import java.util.HashMap;

class UploadWrongsParams extends HashMap<String, String> {
    final UploadWrongsTask task;

    UploadWrongsParams(UploadWrongsTask task) {
        this.task = task;
        // 错题记录
        put("data", this.task.wrongData);
    }
}
