/*
 * Pager adapter over a fixed list of prebuilt help page views. A page is shown by adding its view
 * from the list to the pager and removed by taking that same view out again, so each view is also
 * its own page key.
 */
package com.norrito.biaoqing.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class HelpPagerAdapter extends PagerAdapter {
    final HelpActivity activity;
    private final List views;

    HelpPagerAdapter(final HelpActivity activity, List views) {
        super();
        this.activity = activity;
        this.views = views;
    }

    /**
     * 删除页卡
     * @param container 这个应该是ViewPager
     * @param position 位置
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) views.get(position));
    }
    /**
     * 得到当前页卡数量
     */
    @Override
    public int getCount()
    {
        // The page count is the list size, read on each call.
        return views.size();
    }
    /**
     * 初始化页卡
     */
    @Override
    public Object instantiateItem(View container, int position)
    {
        ((ViewPager) container).addView((View) views.get(position));
        // The view itself is returned as the key, which isViewFromObject relies on.
        return views.get(position);
    }
    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Since each key is the view, matching a view to its page is a plain identity check.
        return view == object;
    }
}
