/*
 * Uploads local favorites to the server as one batch, off the main thread. The constructor joins
 * each favorite's formatted string into favData and their ids into favIds. submit starts a
 * FavUploadThread, which posts favData through uploadFavs and, on a valid reply, deletes the
 * favorites by those ids. Results reach the FavUploadListener through the handler.
 */
package com.brabelio.lib.loader;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.brabelio.lib.bean.QFav;
import com.brabelio.lib.bean.Simple;
import com.brabelio.lib.core.AppContext;
import com.brabelio.lib.util.ValueUtil;

import java.util.List;

/**
 * 异步收藏上传任务
 * 
 */
public class UploadFavsTask extends AsyncLoader {
	FavUploadListener listener;
	/**
	 * Both stay null for a null or empty list, which FavUploadThread catches with its isEmpty
	 * check before posting.
	 */
	String favData=null;
	String favIds=null;
	public void setListener(FavUploadListener l) {
		listener = l;
	}
	public UploadFavsTask(AppContext context,List<QFav> elems) {
		super(context);
		handler = createHandler();
		if (elems != null && elems.size() > 0) {
			for (QFav elem : elems) {
				// The first favorite starts both strings and each later one is appended. For
				// example, favorites with ids 4 and 9 give favData "F#G" from their formatted
				// strings and favIds "4,9".
				if (favData == null) {
					favData = elem.getFavFormatString();
					favIds = String.valueOf(elem.getId());
				} else {
					favData = favData + "#"
							+ elem.getFavFormatString();
					favIds = favIds + "," + elem.getId();
				}

			}
		}
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected Handler createHandler() {
		if (handler == null) {
			handler = new FavUploadHandler(this);
		}
		return handler;
	}

	// 提交线程上传
	@Override
	public void submit() {
		new FavUploadThread(this).start();
	}

	protected Simple uploadFavs() {
		Simple result=null;
		try {
			FavUploadParams params = new FavUploadParams(this);
			// get json
			String json = ValueUtil.readString(HttpClient.getInstance().post(
					"https://api.quizbank.example/?g=android&m=questions&a=upload_favs", params)).trim();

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
	public interface FavUploadListener extends LoadCallback {
		void onFavUploadResult(int result);
	}

}
