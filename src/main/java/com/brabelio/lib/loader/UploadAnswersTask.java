/*
 * Uploads local practice answers to the server as one batch, off the main thread. The constructor
 * joins the answers into one data string and their ids into a matching id list. submit starts an
 * UploadAnswersThread, which calls uploadAnswers to post the data and then deletes the uploaded
 * rows by those ids.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.Practice;
import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

import java.util.List;

/**
 * 异步云备份任务.
 *
 */
public class UploadAnswersTask extends AsyncLoader {
	UploadListener listener;
	/**
	 * Both stay null for a null or empty list, which UploadAnswersThread catches with its isEmpty
	 * check before posting.
	 */
	String answerData=null;
	String answerIds=null;
	public void setListener(UploadListener l) {
		listener = l;
	}
	public UploadAnswersTask(AppContext context,List<Practice> elems) {
		super(context);
		handler = createHandler();
		if (elems != null && elems.size() > 0) {
			for (Practice elem : elems) {
				// The first answer starts both strings and each later one is appended. For
				// example, answers with ids 3 and 7 give answerData "A#B", each answer's toString
				// joined by #, and answerIds "3,7".
				if (answerData == null) {
					answerData = elem.toString();
					answerIds = String.valueOf(elem.getId());
				} else {
					answerData = answerData + "#" + elem.toString();
					answerIds = answerIds + "," + elem.getId();
				}

			}
		}
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected Handler createHandler() {
		if (handler == null) {
			handler = new UploadAnswersHandler(this);
		}
		return handler;
	}

	// 提交线程上传
	@Override
	public void submit() {
		new UploadAnswersThread(this).start();
	}

	protected Simple uploadAnswers() {
		Simple result=null;
		try {
			UploadAnswersParams params = new UploadAnswersParams(this);
			// get json
			String json = ValueUtil.readString(HttpClient.getInstance().post(
					"https://api.quizbank.example/?g=android&m=questions&a=upload_user_answers", params)).trim();

			// If the request or parsing throws, result stays null and is returned as null.
			result = (Simple) parseJson(json, Simple.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	/**
	 * 主要的回调接口
	 * 
	 * @see LoadCallback
	 * 
	 */
	public interface UploadListener extends LoadCallback {
		void onUploadResult(int result);
	}

}
