/*
 * Feeds a ViewPager from a list of prebuilt views. A view is added to the pager when its page is
 * created and removed when the page is destroyed, and the view itself serves as the page's key
 * object.
 */
package com.norrito.biaoqing.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of grid views, one view a page.
 */
public class GridPagerAdapter extends PagerAdapter {
    private List views = new ArrayList();

    public void setViews(List views) {
        // The list is copied, so the caller's later edits to its own list don't reach the pages.
        this.views = new ArrayList(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a list
        // replaced through setViews shows.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
