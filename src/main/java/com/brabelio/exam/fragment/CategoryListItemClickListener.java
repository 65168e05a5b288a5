/*
 * Reads the clicked row through the parent, which must yield a Category, and passes its id to the
 * home fragment's loadCategory.
 */
package com.brabelio.exam.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brabelio.lib.bean.Category;

/**
 * 点击首页的分类: 下载该分类的题目.
 */
class CategoryListItemClickListener implements AdapterView.OnItemClickListener {
  final HomeFragmentNew fragment;

  CategoryListItemClickListener(HomeFragmentNew fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Going through the parent keeps any header rows out of the position arithmetic.
    Category category = (Category) parent.getItemAtPosition(position);
    fragment.loadCategory(category.getId());
  }
}
