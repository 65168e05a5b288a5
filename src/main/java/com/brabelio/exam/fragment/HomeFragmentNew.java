/*
 * Runs the newer home screen: an exam countdown, the category list, six buttons, search with voice
 * and scan, and the data sync and upload tasks. examTime is state shared by several steps: it is
 * read from config when the view is created, edited through a numeric dialog, uploaded by
 * submitTimeExam, and turned into a label every second by updateCountdown through a Timer started
 * in onCreateView and cancelled in onDestroyView. Category taps pass through the pendingLoad guard
 * before downloadQuestions. Each sync method builds a loader, attaches a callback that gets this
 * fragment, and submits it.
 */
package com.brabelio.exam.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.exam.adapter.CategoryAdapter;
import com.brabelio.exam.data.VoiceInput;
import com.brabelio.lib.net.loader.HomeDataLoader;
import com.brabelio.lib.loader.NoteLoader;
import com.brabelio.lib.loader.NoticeLoader;
import com.brabelio.lib.loader.QuestionLoader;
import com.brabelio.lib.loader.UploadAnswersTask;
import com.brabelio.lib.loader.UploadFavsTask;
import com.brabelio.lib.net.loader.UploadWrongsTask;
import com.brabelio.lib.net.loader.SaveUserSettingTask;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.db.FavoriteDao;
import com.brabelio.lib.db.NoticeDao;
import com.brabelio.lib.dao.PracticeDao;
import com.brabelio.lib.dialog.ConfirmDialog;
import com.brabelio.lib.dialog.InputDialog;
import com.brabelio.lib.ui.BaseFragment;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.util.PreferenceUtil;
import com.brabelio.lib.util.ResourceUtil;
import com.brabelio.lib.util.ValueUtil;
import com.brabelio.lib.util.ToastUtil;
import com.brabelio.lib.util.UiUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页面
 */
@SuppressLint({ "ValidFragment", "NewApi" })
public class HomeFragmentNew extends BaseFragment {
  /** 加入页面时的 tag, 分类页由此找到首页 */
  public static final String TAG = "HomeFragmentNew";

  private LinearLayout newHomeBtn1;
  private LinearLayout newHomeBtn2;
  private LinearLayout newHomeBtn3;

  private LinearLayout newHomeBtn4;
  private LinearLayout newHomeBtn5;
  private LinearLayout newHomeBtn6;

  private LinearLayout tipsLayout;
  private TextView tipsText;
  private LinearLayout examHistoryLayout;
  private LinearLayout continueStudyLayout;
  private LinearLayout rightHeadButton;
  private ImageView rightNoticeIcon;
  private LinearLayout leftHeadButton;
  private ImageView searchMicIcon;
  private ImageView searchScanIcon;
  private Button searchButton;
  // Package-private, like speechHelper, so classes in this package that get this fragment can
  // reach the search box.
  EditText searchValue;
  ListView categoryList;
  private CategoryAdapter categoryAdapter;
  private LinearLayout timeLeftLayout;
  private TextView timeLeftValue;
  private ImageView timeLeftSettingIcon;
  VoiceInput speechHelper;

  long lastTickMs = 0L;
  int displayDays = 7;

  // Holds either yyyyMMdd or yyyyMMddHHmmss digits, as updateCountdown parses; null or empty
  // leaves the countdown label untouched.
  String examTime = null;

  // Set by loadCategory; inside this class it is cleared only in onResume.
  boolean pendingLoad = false;


  final Handler uiHandler = new HomeNewHandler(this);
  @SuppressLint("NewApi")
  public final static Fragment newInstance() {
    HomeFragmentNew fragment = new HomeFragmentNew();
    return fragment;
  }




  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  // 每秒刷新一次倒计时
  TimerTask clockTask;
  Timer clockTimer;


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                Bundle savedInstanceState) {

    LogUtil.log("HomeFragmentNew onCreateView");
    View view = inflater.inflate(R.layout._fragment_home_new, container, false);

    // The current field value is passed as the default, so examTime stays null when no value is
    // saved.
    examTime = ConfigDao.getValue("user_exam_time", examTime);

    // The timer runs on a daemon thread and fires every 1000 ms starting at once. Each new view
    // gets a new task, as a task can be scheduled only once; onDestroyView cancels the timer.
    clockTask = new CountdownTimerTask(this);
    clockTimer = new Timer(true);
    clockTimer.schedule(clockTask, 0, 1000);


    leftHeadButton = (LinearLayout) view.findViewById(R.id.head_btn_left);
    leftHeadButton.setOnClickListener(new HeadLeftFirstListener(this));

    // speechCallback is set by a field initializer when the fragment is constructed, so it is
    // already non-null here.
    speechHelper = new VoiceInput(getActivity(), speechCallback);
    // 绑定控件
    bindViews(view);
    TextView title = (TextView) view.findViewById(R.id.title);
    title.setText(ResourceUtil.getString(context, "app_name"));
    title.setOnClickListener(new HomeNewTitleClickListener(this));
    View back = view.findViewById(R.id.back);
    if (back != null) {
      back.setVisibility(View.GONE);
    }


    // 检查题目数据是否有更新
    checkDataUpdate(getActivity(), false);
    return view;
  }


  /**
   * 弹出对话框，输入考试时间
   */
  final void showExamTimeDialog() {
    InputDialog timeDialog = InputDialog.create(getActivity());
    timeDialog.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
    timeDialog.setTitle("请输入考试日期");
    timeDialog.setText(examTime);
    timeDialog
            .setMessage("如：<font color=red>2018-1-1</font> 14:30:00则输入<font color=red>20180101</font>143000,可以只输入日期。");
    timeDialog.setOnInputListener(new ExamTimeInputListener(this));
    timeDialog.show();
  }


  public void bindViews(View view) {
    // 时间相关
    timeLeftValue = (TextView) view.findViewById(R.id.time_left_value);
    timeLeftLayout = (LinearLayout) view.findViewById(R.id.time_left_layout);
    timeLeftSettingIcon = (ImageView) view.findViewById(R.id.time_left_setting);

    // 搜索框的语音和扫码按钮
    searchMicIcon = (ImageView) view.findViewById(R.id.search_mic);
    searchScanIcon = (ImageView) view.findViewById(R.id.search_scan);

    // 麦克风语音识别功能
    searchMicIcon.setOnClickListener(new SearchMicClickListener(this));

    // 扫码
    searchScanIcon.setOnClickListener(new SearchScanClickListener(this));

    // 倒计时设置按钮
    timeLeftSettingIcon.setOnClickListener(new TimeSettingClickListener(this));

    timeLeftValue.setOnClickListener(new TimeLeftClickListener(this));


    // 各个类目
    List categories = CategoryDao.getAll();
    LogUtil.log("发现项目：" + categories.size());

    // 类目列表
    categoryList = (ListView) view.findViewById(R.id.home_category_list);
    categoryAdapter = new CategoryAdapter(context, categories);
    categoryList.setAdapter(categoryAdapter);
    categoryList.setOnItemClickListener(new CategoryListItemClickListener(this));

    // 首页按钮
    newHomeBtn1 = (LinearLayout) view.findViewById(R.id.newhome_btn_1);
    newHomeBtn2 = (LinearLayout) view.findViewById(R.id.newhome_btn_2);
    newHomeBtn3 = (LinearLayout) view.findViewById(R.id.newhome_btn_3);
    newHomeBtn4 = (LinearLayout) view.findViewById(R.id.newhome_btn_4);
    newHomeBtn5 = (LinearLayout) view.findViewById(R.id.newhome_btn_5);
    newHomeBtn6 = (LinearLayout) view.findViewById(R.id.newhome_btn_6);


    // All six buttons share one listener object. It is a field initializer, so it exists before
    // any view is created.
    newHomeBtn1.setOnClickListener(buttonClickListener);
    newHomeBtn2.setOnClickListener(buttonClickListener);
    newHomeBtn3.setOnClickListener(buttonClickListener);
    newHomeBtn4.setOnClickListener(buttonClickListener);
    newHomeBtn5.setOnClickListener(buttonClickListener);
    newHomeBtn6.setOnClickListener(buttonClickListener);


    // Called after setAdapter, since the fitted height comes from the list's items.
    UiUtil.fitListViewHeight(categoryList);


    tipsLayout = (LinearLayout) view.findViewById(R.id.tips);
    tipsText = (TextView) view.findViewById(R.id.tips_text);
    searchValue = (EditText) view.findViewById(R.id.search_value);

    searchButton = (Button) view.findViewById(R.id.search_button);

    examHistoryLayout = (LinearLayout) view.findViewById(R.id.buttom_exam_history);
    continueStudyLayout = (LinearLayout) view.findViewById(R.id.buttom_continue_study);

    // 右侧按钮
    rightHeadButton = (LinearLayout) view.findViewById(R.id.head_btn_right);
    rightNoticeIcon = (ImageView) view.findViewById(R.id.head_btn_right_notice);

    rightHeadButton.setVisibility(View.VISIBLE);

    leftHeadButton = (LinearLayout) view.findViewById(R.id.head_btn_left);
    leftHeadButton.setOnClickListener(new HeadLeftClickListener(this));

    rightHeadButton.setOnClickListener(new HeadRightClickListener(this));

    // 提示文字跑马灯滚动
    tipsText.setSelected(true);
    tipsText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

    // 没有配置 videoapp 时隐藏提示栏
    String videoAppPackage = ConfigDao.getValue("videoapp");
    if (ValueUtil.isEmpty(videoAppPackage)) {
      tipsLayout.setVisibility(View.GONE);
    } else {
      LogUtil.log("videoapp=" + videoAppPackage);
      tipsLayout.setVisibility(View.VISIBLE);
    }

    tipsLayout.setOnClickListener(new TipsClickListener(this));
    continueStudyLayout.setOnClickListener(new ContinueStudyClickListener(this));
    // 搜索事件
    searchButton.setOnClickListener(new SearchClickListener(this));



  }

  private View.OnClickListener buttonClickListener = new HomeNewButtonListener(this);


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Clears any unfinished download guard, so category taps work again after returning to this
    // screen.
    pendingLoad = false;

    int lastPracticeType = PreferenceUtil.getInt(context, "last_execise_practice_type", 0);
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

  @Override
  public void onDestroyView() {
    // Stops the countdown thread along with the view; the next onCreateView creates a new Timer
    // and task.
    clockTimer.cancel();
    super.onDestroyView();
  }





  /**
   * 下载(更新)一个分类的题目; 上一次点击的下载还没有结束时不下载
   */
  void loadCategory(int catId) {
    // A second tap while a download is pending is ignored; for example, two quick taps on
    // categories 3 and 5 start only the download for 3.
    if (pendingLoad) {
      return;
    }
    pendingLoad = true;
    downloadQuestions(catId);
  }

  /**
   * 下载一个分类的全部题目
   * 
   * @param catId 分类
   */
  void downloadQuestions(int catId) {
    // Has no pendingLoad check, so calling it directly always starts a download.
    QuestionLoader questionLoader = new QuestionLoader(context, catId);
    questionLoader.setListener(new QuestionLoadCallback(this, catId));
    questionLoader.submit();
  }



  /**
   * 检查并更新数据
   */
  void checkDataUpdate(final Activity activity, final boolean showLatestToast) {
    // The confirm dialog only appears when updates exist; the "already latest" toast shows only
    // when showLatestToast is true: false on opening, true after the home sync.
    int newCount = CategoryDao.countUpdates();
    // The count of categories with updates decides whether the dialog is shown; any positive count
    // shows it.
    if (newCount > 0) {
      final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
      confirmDialog.setTitle("数据更新");
      confirmDialog.setContent("题目数据有更新，您是否在线更新数据？");
      confirmDialog.setOnConfirmListener(new DataUpdateConfirmListener(this));
      confirmDialog.show();
    } else if (showLatestToast) {
      ToastUtil.showWithIcon(activity, "您的数据已经是最新", R.drawable.icon_toast_good_white);
    }
  }



  /******************* 数据同步 ********************/


  /**
   * 同步首页数据
   */
  final void syncHomeData() {
    // The result goes to HomeDataCallback; after the home sync, checkDataUpdate runs with the
    // "latest" toast enabled, as its comment states.
    HomeDataLoader homeLoader = new HomeDataLoader(context);
    homeLoader.setListener(new HomeDataCallback(this));
    homeLoader.submit();
  }

  /**
   * 同步通知信息
   */
  final void syncNotices() {
    NoticeLoader noticeLoader = new NoticeLoader(context);
    noticeLoader.setListener(new NoticeCallback(this));
    noticeLoader.submit();
  }

  final void syncNotes() {
    NoteLoader noteLoader = new NoteLoader(context);
    noteLoader.setListener(new NoteCallback(this));
    noteLoader.submit();
  }

  /**
   * 同步练习数据
   */
  final void syncRecords() {
    // Sends the practice records as read at call time; the outcome is handled by
    // UploadAnswersCallback.
    UploadAnswersTask recordLoader = new UploadAnswersTask(context,
            PracticeDao.getRecords());
    recordLoader.setListener(new UploadAnswersCallback(this));
    recordLoader.submit();
  }

  /**
   * 同步收藏数据
   */
  final void syncFavorites() {
    UploadFavsTask favLoader = new UploadFavsTask(context, FavoriteDao.getFavorites());
    favLoader.setListener(new UploadFavsCallback(this));
    favLoader.submit();
  }

  /**
   * 同步错题数据
   */
  final void syncWrongQuestions() {
    // Wrong questions come from FavoriteDao, the same DAO that supplies the favorites.
    UploadWrongsTask wrongLoader = new UploadWrongsTask(context, FavoriteDao.getWrongQuestions());
    wrongLoader.setListener(new UploadWrongsCallback(this));
    wrongLoader.submit();
  }



  /*** 语音识别 *********************************************************************************/

  /**
   * 语音识别结果回调
   */
  VoiceInput.VoiceInputListener speechCallback = new HomeVoiceInputListener(this);


  final void submitExamTime() {
    // Uploads the current examTime under "user_exam_time"; no listener is set, so the result is
    // not handled here.
    SaveUserSettingTask settingTask = new SaveUserSettingTask(context, "user_exam_time", examTime);
    settingTask.submit();
  }

  /******** 考试倒计时 **********************************************************************************/
  final void updateCountdown() {
    if (!ValueUtil.isEmpty(examTime)) {
      // 解析20180408012300这样的格式。
      SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
      try {
        Date currentTime = new Date();
        // 只输入了日期时，时分秒按零点计算。
        Date futureTime = sdf.parse(examTime.length() == 8 ? examTime + "000000" : examTime);
        long diff = futureTime.getTime() - currentTime.getTime();

        // A time already past shows a prompt to set a future time instead of negative numbers.
        if (diff < 0) {
          timeLeftValue.setText("考试倒计时：请设置一个未来的时间点。");
        } else {
          // Each unit subtracts the larger units already counted. For example, diff 90,061,000 ms
          // gives days 1, hours 25 - 24 = 1, minutes 1501 - 1440 - 60 = 1, seconds 90061 - 86400 -
          // 3600 - 60 = 1. The int product 86,400,000 fits without overflow.
          long days = diff / (1000 * 60 * 60 * 24);
          long hours = (diff / (1000 * 60 * 60)) - (days * 24);
          long minutes = (diff / (1000 * 60)) - (days * 24 * 60) - (hours * 60);
          long seconds =
                  (diff / 1000) - (days * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
          timeLeftValue.setText("考试倒计时：" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒");
        }
      } catch (ParseException e) {
        // If the text cannot be parsed, the label keeps its previous value.
        e.printStackTrace();
      }
    }
  }
}
