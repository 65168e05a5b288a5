package com.brabelio.exam.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brabelio.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 点击分类网格中的一项: 没有练习界面, 提示所选的分类.
 */
class CategoryItemClickListener implements AdapterView.OnItemClickListener {
  final CategoryFragment fragment;
  final ArrayList<HashMap<String, Object>> items;

  CategoryItemClickListener(CategoryFragment fragment, ArrayList<HashMap<String, Object>> items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    ToastUtil.show(fragment.getActivity(), String.valueOf(items.get(position).get("ItemText")));
  }
}
