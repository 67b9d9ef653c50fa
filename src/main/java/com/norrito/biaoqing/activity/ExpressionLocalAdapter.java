/*
 * List adapter for the local expression tabs, read straight from activity.tabs. Each row is a
 * reused or newly inflated single-line text view, centred and white, that shows the tab's folder
 * name.
 */
package com.norrito.biaoqing.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norrito.biaoqing.Logger;

/**
 * 本地表情Tab的列表适配器
 */
class ExpressionLocalAdapter extends BaseAdapter {
    final ExpressionLocalActivity activity;

    ExpressionLocalAdapter(ExpressionLocalActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count is read from tabs at call time, so a change to tabs shows only after
        // notifyDataSetChanged is called on this adapter.
        return activity.tabs.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LocalExpression item = activity.tabs.get(position);
        TextView tabName;
        Logger.log("getView", "position->" + position);
        if (view == null) {
            // The platform simple_list_item_1 layout has a TextView as its root, which is why the
            // view can be cast to TextView directly in both branches.
            view = LayoutInflater.from(activity).inflate(
                    android.R.layout.simple_list_item_1, parent, false);
            tabName = (TextView) view;
        } else {
            tabName = (TextView) view;
        }
        // Gravity and colour are set on every bind, so reused views always get the same look.
        tabName.setGravity(Gravity.CENTER);
        tabName.setTextColor(Color.WHITE);
        tabName.setText(item.name);
        return tabName;
    }
}
