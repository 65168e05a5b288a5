/*
 * Shows a pull-to-refresh list of Ask items, loaded 20 per page. onCreateView builds the adapter,
 * footer and list, then asks for page 1; loadAsks submits an AskListLoader whose AskLoadCallback
 * passes pages to handleLoadedAsks, which merges them into the shared asks list that the adapter
 * displays. The list's tag and the footer text are then set from the page size. The item, scroll
 * and refresh listeners all get this fragment, and onResume reloads page 1 when items are already
 * shown.
 */
package com.brabelio.exam.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.exam.adapter.AskAdapter;
import com.brabelio.lib.net.loader.AskListLoader;
import com.brabelio.lib.bean.Ask;
import com.brabelio.lib.ui.BaseFragment;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({ "ValidFragment", "NewApi" })
public class AskFragment extends BaseFragment {
  PullToRefreshListView listView;
  View footerView;
  TextView footerText;
  ProgressBar footerProgress;
  final int pageSize = 20;
  private AskAdapter askAdapter;


  @SuppressLint("NewApi")
  public final static Fragment newInstance() {
    AskFragment fragment = new AskFragment();
    return fragment;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }

  // Shared with the adapter, so it must only be changed in place and followed by
  // notifyDataSetChanged.
  List<Ask> asks = new ArrayList<Ask>();



  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    LogUtil.log("AskFragment onCreateView");
    View view = inflater.inflate(R.layout._freagment_ask, container, false);
    initViews(inflater, view);
    loadAsks(1, 2);
    return view;
  }



  // A loaded item whose id matches an existing one removes the old entry and is appended at the
  // end. For example, if ids 1 to 20 are shown and page 1 returns the same ids, each old entry is
  // dropped and re-added, so the list still holds 20.
  void handleLoadedAsks(ArrayList<Ask> loaded, int action) {
    LogUtil.log("旧数据量为" + asks.size());
    if (asks.size() > 0) {
      for (Ask ask : loaded) {
        // 判断是否有重复ID的数据，有则先移除旧的
        for (Ask old : asks) {
          if (ask.getId() == old.getId()) {
            LogUtil.log("发现重复数据" + old.getId());
            asks.remove(old);
            // Stopping after the first match keeps the for-each loop from running on after the
            // removal.
            break;
          }
        }
        asks.add( ask);
      }
    } else {
      asks.addAll(loaded);
    }
    // A page shorter than pageSize sets tag 3 and the "full" footer text; for example, 12 items. A
    // full page of 20 sets tag 1 and "load more".
    if (loaded.size() < pageSize) {
      listView.setTag(3);
      askAdapter.notifyDataSetChanged();
      footerText.setText(R.string.load_full);
    } else {
      listView.setTag(1);
      askAdapter.notifyDataSetChanged();
      footerText.setText(R.string.load_more);
    }

    // Checked after the merge, so tag 4 and the empty text replace the earlier choice only when
    // nothing at all is shown.
    if (askAdapter.getCount() == 0) {
      listView.setTag(4);
      footerText.setText(R.string.load_empty);
    }
    LogUtil.log("发现了新数据........");

    // The refresh state and footer spinner are reset in every case, so the list never stays in a
    // loading state.
    listView.onRefreshComplete();
    footerProgress.setVisibility(View.GONE);
    LogUtil.log("handler处理完毕.");
  }

  private void initViews(LayoutInflater inflater, View view) {
    askAdapter = new AskAdapter(getActivity(), asks, R.layout._freagment_ask_item);
    footerView = inflater.inflate(R.layout.listview_footer, null);
    footerText = (TextView) footerView.findViewById(R.id.listview_foot_more);
    footerProgress = (ProgressBar) footerView
        .findViewById(R.id.listview_foot_progress);

    listView = (PullToRefreshListView) view.findViewById(R.id.android_list);
    listView.addFooterView(footerView);
    listView.setAdapter(askAdapter);
    listView.setOnItemClickListener(new AskItemClickListener(this));
    listView.setOnScrollListener(new AskScrollListener(this));
    listView.setOnRefreshListener(new AskRefreshListener(this));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }

  void loadAsks(int page, int action) {
    LogUtil.log("准备初始化工作数据");

    // The action value is not used here; it only travels to AskLoadCallback with the result.
    AskListLoader askLoader = new AskListLoader(context, page, pageSize);

    askLoader.setListener(new AskLoadCallback(this, action));
    askLoader.submit();
  }


  @Override
  public void onResume() {
    super.onResume();
    // On first display the list is still empty because onCreateView's load is asynchronous, so
    // this skips a second request for page 1.
    if (!asks.isEmpty()) {
      loadAsks(1, 2);
    }

  }

  @Override
  public void onPause() {
    super.onPause();
  }

}
