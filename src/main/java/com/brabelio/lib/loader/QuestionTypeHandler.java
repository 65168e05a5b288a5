/*
 * Delivers question-type results on the handler's thread. Before calling the listener it caches
 * any non-empty list under the loader's cacheKey, which QuestionTypeThread checks on later runs.
 * Null or empty lists reach the listener without being cached.
 */
package com.brabelio.lib.loader;

import android.os.Handler;
import android.os.Message;

import com.brabelio.lib.bean.QtypeList;
import com.brabelio.lib.core.CacheManager;

class QuestionTypeHandler extends Handler {
    final QuestionTypeLoader loader;

    QuestionTypeHandler(QuestionTypeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        if (this.loader.listener != null && !this.loader.interceptMessage(this.loader.listener, msg)) {
            QtypeList typeList = (QtypeList) msg.obj;
            if (typeList != null && typeList.getList().size() > 0) {
                CacheManager.getInstance().save(typeList, this.loader.cacheKey);
            }
            this.loader.listener.onResult(typeList);
        }
    }
}
