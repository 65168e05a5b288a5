/*
 * Builds the home screen: the app-name title, six shortcut buttons, a search box, a marquee tips
 * bar and bottom links. bindViews finds the views and attaches a separate listener object to each
 * one, each of them given this fragment. onResume refreshes what can change while the screen is
 * away: the exam-history link and the unread-notice icon.
 */
package com.brabelio.exam.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.db.NoticeDao;
import com.brabelio.lib.ui.BaseFragment;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.PreferenceUtil;
import com.brabelio.lib.util.ResourceUtil;
import com.brabelio.lib.util.ValueUtil;

/**
 * 主页面
 */
@SuppressLint({ "ValidFragment", "NewApi" })
public class HomeFragment extends BaseFragment {

  private LinearLayout tipsLayout;
  private TextView tipsText;
  private LinearLayout homeBtn1;
  private LinearLayout examHistoryLayout;
  private LinearLayout continueStudyLayout;
  private LinearLayout rightHeadButton;
  private ImageView rightNoticeIcon;
  private LinearLayout leftHeadButton;
  private Button searchButton;
  // Package-private, unlike the other views, so classes in this package that get this fragment can
  // read the search text.
  TextView searchValue;
  private LinearLayout homeBtn2;
  private LinearLayout homeBtn3;
  private LinearLayout homeBtn4;
  private LinearLayout homeBtn5;
  private LinearLayout homeBtn6;
  // Neither field is read inside this class; being package-private, other classes in the package
  // can reach them.
  long lastTickMs = 0L;
  int displayDays = 7;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    LogUtil.log("HomeFragment onCreateView");
    View view = inflater.inflate(R.layout._category1, container, false);

    // 绑定控件
    bindViews(view);
    TextView title = (TextView) view.findViewById(R.id.title);
    // The app name is looked up by its resource name.
    title.setText(ResourceUtil.getString(context, "app_name"));
    title.setOnClickListener(new HomeTitleClickListener(this));
    View back = view.findViewById(R.id.back);
    // The layout may have no back view, so it is null-checked before hiding.
    if (back != null) {
      back.setVisibility(View.GONE);
    }


    return view;
  }



  public void bindViews(View view) {
    homeBtn1 = (LinearLayout) view.findViewById(R.id.home_btn_1);
    homeBtn2 = (LinearLayout) view.findViewById(R.id.home_btn_2);
    homeBtn3 = (LinearLayout) view.findViewById(R.id.home_btn_3);
    homeBtn4 = (LinearLayout) view.findViewById(R.id.home_btn_4);
    homeBtn5 = (LinearLayout) view.findViewById(R.id.home_btn_5);
    homeBtn6 = (LinearLayout) view.findViewById(R.id.home_btn_6);



    tipsLayout = (LinearLayout) view.findViewById(R.id.tips);
    tipsText = (TextView) view.findViewById(R.id.tips_text);
    searchValue = (TextView) view.findViewById(R.id.search_value);

    searchButton = (Button) view.findViewById(R.id.search_button);

    examHistoryLayout = (LinearLayout) view.findViewById(R.id.buttom_exam_history);
    continueStudyLayout = (LinearLayout) view.findViewById(R.id.buttom_continue_study);

    // 右侧按钮
    rightHeadButton = (LinearLayout) view.findViewById(R.id.head_btn_right);
    rightNoticeIcon = (ImageView) view.findViewById(R.id.head_btn_right_notice);

    // The right header button is always shown; only the notice dot on it changes, in onResume.
    rightHeadButton.setVisibility(View.VISIBLE);

    leftHeadButton = (LinearLayout) view.findViewById(R.id.head_btn_left);
    leftHeadButton.setOnClickListener(new HomeLeftButtonListener(this));

    rightHeadButton.setOnClickListener(new HomeRightButtonListener(this));

    // 提示文字跑马灯滚动
    tipsText.setSelected(true);
    // A marquee scrolls only while the TextView is selected, so setSelected(true) is needed for
    // the tips to move.
    tipsText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

    // 没有配置 videoapp 时隐藏提示栏
    String videoAppPackage = ConfigDao.getValue("videoapp");
    // The tips bar is shown only when the "videoapp" config value is non-empty; the value is
    // logged when it is present.
    if (ValueUtil.isEmpty(videoAppPackage)) {
      tipsLayout.setVisibility(View.GONE);
    } else {
      LogUtil.log("videoapp=" + videoAppPackage);
      tipsLayout.setVisibility(View.VISIBLE);
    }

    // Each of the six buttons gets its own listener class.
    homeBtn1.setOnClickListener(new HomeButton1Listener(this));

    homeBtn2.setOnClickListener(new HomeButton2Listener(this));

    homeBtn3.setOnClickListener(new HomeButton3Listener(this));

    homeBtn4.setOnClickListener(new HomeButton4Listener(this));

    homeBtn5.setOnClickListener(new HomeButton5Listener(this));

    homeBtn6.setOnClickListener(new HomeButton6Listener(this));


    tipsLayout.setOnClickListener(new HomeTipsClickListener(this));
    continueStudyLayout.setOnClickListener(new HomeContinueStudyListener(this));
    // 搜索事件
    searchButton.setOnClickListener(new HomeSearchListener(this));

  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Only the practice type decides whether the exam history entry is shown.
    int lastPracticeType = PreferenceUtil.getInt(context, "last_execise_practice_type", 0);
    // An unset preference reads as 0, so the history link stays hidden until a nonzero practice
    // type has been saved.
    if (lastPracticeType != 0) {
      examHistoryLayout.setVisibility(View.VISIBLE);
    } else {
      examHistoryLayout.setVisibility(View.GONE);
    }


    // 有未读的消息就把回复的图标打开。
    if (NoticeDao.getUnreadCount() > 0) {
      rightNoticeIcon.setVisibility(View.VISIBLE);
    } else {
      rightNoticeIcon.setVisibility(View.GONE);
    }

  }

  @Override
  public void onPause() {
    super.onPause();
  }

}
