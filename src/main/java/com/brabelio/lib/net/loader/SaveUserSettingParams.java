/*
 * Posts the setting as the fields key and value, copied from the task at construction.
 */
package com.brabelio.lib.net.loader;

import java.util.HashMap;

class SaveUserSettingParams extends HashMap<String, String> {
    final SaveUserSettingTask task;

    SaveUserSettingParams(SaveUserSettingTask task) {
        this.task = task;
        put("key", this.task.key);
        put("value", this.task.value);
    }
}
