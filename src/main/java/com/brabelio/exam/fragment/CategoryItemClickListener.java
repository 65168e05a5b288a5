/*
 * Looks up the home page fragment by its tag and has it load the category whose id is stored under
 * the ItemId key of the clicked grid item's map.
 */
package com.brabelio.exam.fragment;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 点击分类网格中的一项: 和首页的分类列表一样, 由首页下载(更新)该分类的题目.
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
    // The lookup finds the home fragment only if it was added under HomeFragmentNew.TAG, as
    // MainActivity does at start; otherwise it returns null.
    HomeFragmentNew home = (HomeFragmentNew) fragment.getFragmentManager().findFragmentByTag(HomeFragmentNew.TAG);
    // The ItemId value must be an Integer for this cast to succeed.
    home.loadCategory((Integer) items.get(position).get("ItemId"));
  }
}
