/*
 * Downloads one category's questions off the main thread, fetching pages in a loop. The category's
 * stored questions are cleared just before the first valid page is saved. So a failing first
 * request keeps the old data, while a failure on a later page leaves only the pages saved so far.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.dao.QuestionDao;
import com.brabelio.lib.util.LogUtil;

class QuestionThread extends Thread {
    final QuestionLoader loader;

    QuestionThread(QuestionLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在解压题库");
        try {
            HttpClient.init(this.loader.context);
            int savedPages = 0;
            QuestionList questionList;
            while (true) {
                questionList = this.loader.fetchQuestions();
                if (!this.loader.isValid(questionList)) {
                    break;
                }
                if (savedPages == 0) {
                    QuestionDao.clearCategory(this.loader.catId);
                }
                savedPages++;
                QuestionDao.saveAll(questionList.getList());
                // The loaded count assumes 100 per page: page 2 with 100 questions reports 100 +
                // 100 = 200.
                this.loader.sendMessage(2, questionList, questionList.getList().size() + ((this.loader.page - 1) * 100), this.loader.getTotal(questionList));
                // a full page with more items left on the server
                if (questionList.getList().size() >= 100 && this.loader.getTotal(questionList) > questionList.getList().size() + ((this.loader.page - 1) * 100)) {
                    // With a total of 250, page 2 (200 loaded) moves on to page 3. Page 3 with 50
                    // questions fails the size check and ends with code 1.
                    if (this.loader.loadAll) {
                        this.loader.page++;
                        continue;
                    }
                    return;
                }
                this.loader.sendMessage(1);
                return;
            }
            LogUtil.log("发现服务器返回的错误" + questionList.getError_message());
            this.loader.sendMessage(-1, questionList.getError_message());
        } catch (Exception e) {
            e.printStackTrace();
            this.loader.sendMessage(-1, "系统运行异常");
        }
    }
}
