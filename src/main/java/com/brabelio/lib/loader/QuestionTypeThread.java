/*
 * Resolves the question-type list off the main thread. With forceRefresh set or no cached entry,
 * it fetches from the server and posts the list with its total; otherwise it posts the cached
 * list. Only the network path can end in a code -1 message.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.QtypeList;
import com.brabelio.lib.core.CacheManager;
import com.brabelio.lib.util.LogUtil;

class QuestionTypeThread extends Thread {
    final QuestionTypeLoader loader;

    QuestionTypeThread(QuestionTypeLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在获取信息列表...");
        if (this.loader.forceRefresh || !CacheManager.getInstance().contains(this.loader.cacheKey)) {
            try {
                HttpClient.init(this.loader.context);
                QtypeList typeList = this.loader.fetchQuestionTypes();
                if (this.loader.isValid(typeList)) {
                    this.loader.sendMessage(1, typeList, this.loader.getTotal(typeList));
                    return;
                }
                LogUtil.log("发现服务器返回的错误" + typeList.getError_message());
                this.loader.sendMessage(-1, typeList.getError_message());
            } catch (Exception e) {
                e.printStackTrace();
                this.loader.sendMessage(-1, "系统运行异常");
            }
        } else {
            // The cached list is posted without a total and passes back through the handler, which
            // saves it again when it is non-empty.
            this.loader.sendMessage(1, (QtypeList) CacheManager.getInstance().load(this.loader.cacheKey));
        }
    }
}
