/*
 * Static actions shared by the click listeners of both home fragments. Each takes the current
 * Activity and ends in either a started activity or a toast. Button listeners choose a screen by
 * its index in SCREENS. The other helpers read local stores (notices, config, categories,
 * questions and preferences) and report through ToastUtil. The class keeps no state of its own.
 */
package com.brabelio.exam.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.brabelio.exam.activity.AdvanceSettingActivity;
import com.brabelio.exam.activity.ChangePasswordActivity;
import com.brabelio.exam.activity.CheckInActivity;
import com.brabelio.exam.activity.CoinHistoryListActivity;
import com.brabelio.exam.activity.CouponListActivity;
import com.brabelio.exam.activity.DecompressionActivity;
import com.brabelio.lib.bean.Category;
import com.brabelio.lib.dao.QuestionDao;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.db.ConfigDao;
import com.brabelio.lib.db.NoticeDao;
import com.brabelio.lib.util.AppInfo;
import com.brabelio.lib.util.PreferenceUtil;
import com.brabelio.lib.util.ToastUtil;
import com.brabelio.lib.util.ValueUtil;

/**
 * 新旧两个首页的监听共用的动作.
 */
final class HomeActions {

  /** 首页六个按钮依次打开的界面 */
  static final Class<?>[] SCREENS = { DecompressionActivity.class, CheckInActivity.class,
          CoinHistoryListActivity.class, CouponListActivity.class, AdvanceSettingActivity.class,
          ChangePasswordActivity.class };

  /**
   * The private constructor blocks instances; every member is static.
   */
  private HomeActions() {
  }

  /**
   * The index must be 0 to 5 and follows the order of SCREENS; any other value throws
   * ArrayIndexOutOfBoundsException. Example: index 2 opens CoinHistoryListActivity.
   */
  static void openScreen(Activity activity, int index) {
    activity.startActivity(new Intent(activity, SCREENS[index]));
  }

  /** 应用名称和版本 */
  static void showAppInfo(Activity activity) {
    // Stays empty when the package lookup fails, so the toast then shows the app name followed by
    // a single space.
    String version = "";
    try {
      version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    ToastUtil.show(activity, AppInfo.getAppName(activity) + " " + version);
  }

  static void showUnreadNotices(Activity activity) {
    int unread = NoticeDao.getUnreadCount();
    // A count of zero or less shows the fixed "no unread" text instead of a number.
    ToastUtil.show(activity, unread > 0 ? "您有" + unread + "条未读消息" : "没有未读消息");
  }

  /** 打开 videoapp 配置的视频学习应用, 没有安装时到应用市场下载 */
  static void openVideoApp(Activity activity) {
    String videoAppPackage = ConfigDao.getValue("videoapp");
    // getLaunchIntentForPackage returns null when the package is not installed, which is the case
    // that switches to the market URI below.
    Intent intent = activity.getPackageManager().getLaunchIntentForPackage(videoAppPackage);
    if (intent == null) {
      intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + videoAppPackage));
    }
    // If no installed app handles the market URI either, startActivity throws
    // ActivityNotFoundException, and the catch turns it into an install hint.
    try {
      activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      ToastUtil.show(activity, "请先安装视频学习应用");
    }
  }

  /** 应用没有扫码功能, 只做提示 */
  static void startScan(Activity activity) {
    ToastUtil.show(activity, "暂不支持扫码");
  }

  /** 没有练习界面, 只能提示上次练习到的分类 */
  static void continueStudy(Activity activity) {
    // A practice type of 0, which is also the default when the key is absent, is treated as no
    // practice history.
    if (PreferenceUtil.getInt(activity, "last_execise_practice_type", 0) == 0) {
      ToastUtil.show(activity, "还没有练习记录");
      return;
    }
    int cateId = PreferenceUtil.getInt(activity, "last_execise_cateid", 0);
    // Linear search over all categories by id; a stored id that matches none falls through to the
    // "category no longer exists" toast.
    for (Category category : CategoryDao.getAll()) {
      if (category.getId() == cateId) {
        ToastUtil.show(activity, "上次练习到：" + category.getName());
        return;
      }
    }
    ToastUtil.show(activity, "上次练习的分类已不存在");
  }

  /** 在本地题库中查找题目 */
  static void search(Activity activity, String keyword) {
    // Trimming before the emptiness check means input made only of spaces is rejected as empty.
    keyword = keyword.trim();
    if (ValueUtil.isEmpty(keyword)) {
      ToastUtil.show(activity, "请输入要搜索的内容");
      return;
    }
    // The count from QuestionDao.countBySubject is shown together with the trimmed keyword, not
    // the raw input.
    int count = QuestionDao.countBySubject(keyword);
    ToastUtil.show(activity, "找到" + count + "道包含“" + keyword + "”的题目");
  }
}
