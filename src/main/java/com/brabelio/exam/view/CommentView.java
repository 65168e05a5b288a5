/*
 * ListView of one question's comments. It fetches pages of PAGE_SIZE comments from the comments
 * endpoint on a background thread and appends them. The constructor installs the footer, an
 * adapter that shows username and time above the content, and a LoadMoreClickListener, then
 * requests page 1. Results are posted back to the main thread through uiHandler, where
 * showComments updates the adapter, currentPage and the footer text. footerView and currentPage
 * are package-visible, so the load-more listener, which is given this view, can reach them.
 */
package com.brabelio.exam.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Comment;
import com.brabelio.lib.bean.CommentList;
import com.brabelio.lib.loader.HttpClient;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;
import com.brabelio.lib.util.ValueUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 题目的评论列表, 点击底部的"加载更多"追加下一页
 */
public class CommentView extends ListView {
	private static final String COMMENTS_URL = "https://api.exam-app.example/?g=android&m=questions&a=comments";
	private static final int PAGE_SIZE = 20;

	private int questionId;
	View footerView;     // 底部加载更多
	int currentPage = 1; // 最后请求的页(从1开始), 请求失败时退回最后加载的页
	private TextView footerMoreText;
	private ProgressBar footerProgress;
	private ArrayAdapter<Comment> adapter;
	/**
	 * Bound to the main looper, so results from the worker thread touch views only on the UI
	 * thread.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	public CommentView(Context context, int questionId) {
		super(context);
		this.questionId = questionId;
		// Inflated without a parent because addFooterView attaches it right after.
		footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null);
		footerMoreText = (TextView) footerView.findViewById(R.id.listview_foot_more);
		footerProgress = (ProgressBar) footerView.findViewById(R.id.listview_foot_progress);
		// The footer is added before setAdapter, because older Android versions require
		// addFooterView to come first.
		addFooterView(footerView);

		// text1 is the field id for the base getView; both text views are then overwritten with
		// the comment's own fields.
		adapter = new ArrayAdapter<Comment>(context, android.R.layout.simple_list_item_2, android.R.id.text1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				Comment comment = getItem(position);
				((TextView) view.findViewById(android.R.id.text1)).setText(comment.getUsername() + "  " + comment.getAddtime());
				((TextView) view.findViewById(android.R.id.text2)).setText(comment.getContent());
				return view;
			}
		};
		setAdapter(adapter);
		setOnItemClickListener(new LoadMoreClickListener(this));
		// The first page is requested during construction, so the view starts loading as soon as
		// it is created.
		loadComments(currentPage);
	}

	/**
	 * 在后台取一页评论, 取到后追加到列表
	 * @param page 页码
	 */
	public void loadComments(final int page) {
		// These views are touched on the calling thread, so loadComments must be called from the
		// UI thread.
		footerMoreText.setText(R.string.load_ing);
		footerProgress.setVisibility(VISIBLE);
		new Thread() {
			@Override
			public void run() {
				// Starts as an empty CommentList, so a failure still yields an object whose error
				// message showComments can check.
				CommentList result = new CommentList();
				try {
					HttpClient.init(getContext());
					Map<String, String> params = new HashMap<String, String>();
					params.put("questionId", String.valueOf(questionId));
					params.put("pageno", String.valueOf(page));
					params.put("pagesize", String.valueOf(PAGE_SIZE));
					// The response is read, trimmed and parsed by Gson into a CommentList. Any
					// exception from the request, the read or the parse ends in the catch below.
					result = new Gson().fromJson(ValueUtil.readString(
							HttpClient.getInstance().get(COMMENTS_URL, params)).trim(), CommentList.class);
				} catch (Exception e) {
					LogUtil.log("评论获取失败:" + e);
					result.setError_message("网络访问失败,请稍候再试.");
				}
				// Copied into a final local so the anonymous Runnable can capture it.
				final CommentList comments = result;
				uiHandler.post(new Runnable() {
					@Override
					public void run() {
						showComments(comments, page);
					}
				});
			}
		}.start();
	}

	/**
	 * Always runs on the main thread through uiHandler, so it may update the adapter and footer
	 * directly.
	 */
	private void showComments(CommentList comments, int page) {
		footerProgress.setVisibility(GONE);
		if (!ValueUtil.isEmpty(comments.getError_message())) {
			// Example: a failed request for page 3 sets currentPage to 2. Nothing is appended, and
			// the footer offers loading more again.
			currentPage = page - 1; // 再次加载更多时重新请求失败的页
			footerMoreText.setText(R.string.load_more);
			ToastUtil.show(getContext(), comments.getError_message());
			return;
		}
		adapter.addAll(comments.getList());
		// Compares the total loaded against the server total. Example: 20 loaded of 45 shows load
		// more, and 45 of 45 shows full. A count of zero shows empty.
		if (adapter.getCount() == 0)
			footerMoreText.setText(R.string.load_empty);
		else if (adapter.getCount() >= comments.getTotal())
			footerMoreText.setText(R.string.load_full);
		else
			footerMoreText.setText(R.string.load_more);
	}
}
