/*
 * Shows a raw List whose elements must be Category objects, each in a _home_category_item row with
 * its name and question count. getItemId and getView cast every element to Category. Row ids are
 * the category ids.
 */
package com.brabelio.exam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brabelio.exam.R;
import com.brabelio.lib.bean.Category;

import java.util.List;

/**
 * 首页的题目分类列表: 每行显示分类名称和题目数量.
 */
public class CategoryAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List categories;

    public CategoryAdapter(Context context, List categories) {
        this.inflater = LayoutInflater.from(context);
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The category id becomes the row id, so click handlers can use it without going back to
        // the list.
        return ((Category) categories.get(position)).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused, and both text views are set again below for the category
            // now at this position.
            convertView = inflater.inflate(R.layout._home_category_item, parent, false);
        }
        Category category = (Category) categories.get(position);
        ((TextView) convertView.findViewById(R.id.category_name)).setText(category.getName());
        ((TextView) convertView.findViewById(R.id.category_count)).setText("共" + category.getCount() + "题");
        return convertView;
    }
}
