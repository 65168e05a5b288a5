/*
 * Shows the top-level categories from CategoryDao as a grid of cells with an icon and a name,
 * under a fixed title with the back button hidden. Each category becomes a map of image, name and
 * id. SimpleAdapter binds only the image and the text, and the same map list goes to
 * CategoryItemClickListener, so a tapped position can be matched to its category id.
 */
package com.brabelio.exam.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Category;
import com.brabelio.lib.db.CategoryDao;
import com.brabelio.lib.ui.BaseFragment;
import com.brabelio.lib.util.LogUtil;
import com.brabelio.lib.views.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint({ "ValidFragment", "NewApi" })
public class CategoryFragment extends BaseFragment {

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    LogUtil.log("CategoryFragment onCreateView");
    View view = inflater.inflate(R.layout._category2, container, false);

    initViews(view);
    TextView title = (TextView) view.findViewById(R.id.title);
    title.setText("体裁分类");
    View back = view.findViewById(R.id.back);
    back.setVisibility(View.GONE);
    return view;
  }


  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

  }




  private void initViews(View view) {
    MyGridView grid = (MyGridView) view.findViewById(R.id.category_grid_1);
    // 生成动态数组
    ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
    // Parent id 0 selects the top level, and every cell gets the same icon.
    for (Category category : CategoryDao.listByParent(0)) {
      HashMap<String, Object> item = new HashMap<String, Object>();
      item.put("ItemImage", R.drawable.icon_category_item);
      item.put("ItemText", category.getName());
      // Not shown in the cell; it is kept so the click listener can read it from the entry at the
      // clicked position.
      item.put("ItemId", category.getId());
      listItem.add(item);
    }
    // 生成适配器的ImageItem <====> 动态数组的元素，两者一一对应
    SimpleAdapter saImageItems = new SimpleAdapter(getActivity(),
        listItem,// 数据来源
        R.layout._category_item,

        new String[] { "ItemImage", "ItemText" },

        new int[] { R.id.ItemImage, R.id.ItemText });
    // 添加并且显示
    grid.setAdapter(saImageItems);
    // 添加消息处理
    grid.setOnItemClickListener(new CategoryItemClickListener(this,
        listItem));
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onPause() {
    super.onPause();
  }

}
