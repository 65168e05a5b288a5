/*
 * Runs one error-rate download off the main thread. It posts a progress message, fetches the list,
 * and stores its questions as error-prone ones when the total is positive and the list is
 * non-empty. It then posts the list with its total. An invalid result posts its error message with
 * code -1, and an exception posts a generic text with code -1.
 */
package com.brabelio.lib.loader;

import com.brabelio.lib.bean.QuestionList;
import com.brabelio.lib.dao.QuestionDao;
import com.brabelio.lib.util.LogUtil;

class ErrorRateThread extends Thread {
    final ErrorRateLoader loader;

    ErrorRateThread(ErrorRateLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        this.loader.sendMessage(0, "正在下载易错题目");
        try {
            HttpClient.init(this.loader.context);
            QuestionList questionList = this.loader.fetchErrorRateQuestions();
            if (this.loader.isValid(questionList)) {
                if (this.loader.getTotal(questionList) > 0) {
                    if (questionList.getList().size() > 0) {
                        QuestionDao.saveErrorProne(questionList.getList());
                    }
                }
                // The success message goes out even when nothing was saved, e.g. with a total of
                // 0.
                this.loader.sendMessage(1, questionList, this.loader.getTotal(questionList));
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
