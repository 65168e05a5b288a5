package com.brabelio.exam.view;

import android.view.View;
import android.widget.AdapterView;

import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.ToastUtil;

/**
 * 评论点击监听事件 
 */
class LoadMoreClickListener implements AdapterView.OnItemClickListener{
	final CommentView commentView;
	LoadMoreClickListener(CommentView commentView){
		this.commentView = commentView;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		LogUtil.log("-->响应事件setOnItemClickListener");
		// 点击脚部，加载更多
        if(view == commentView.footerView){
        	ToastUtil.show(commentView.getContext(), "您点击了加载更多");
        	// The page counter advances before loading; after a failed load CommentView puts it
        	// back to the last page that loaded, so the failed page is requested again.
        	commentView.currentPage = commentView.currentPage + 1;
            commentView.loadComments(commentView.currentPage) ;
        }
	}
}
