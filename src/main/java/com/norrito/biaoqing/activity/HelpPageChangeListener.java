/*
 * Keeps the help screen's four indicator dots in step with the pager. When a page is selected, its
 * dot gets the enabled image and its immediate neighbours get the disabled one. Dots further away
 * are not touched, so they keep whatever image they already had.
 */
package com.norrito.biaoqing.activity;

import android.support.v4.view.ViewPager;

import com.xinchaobai.cqingaipiweqt.R;

public class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    final HelpActivity activity;

    public HelpPageChangeListener(final HelpActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Scroll state and offsets are not used; only the final selected page changes the dots.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * 滑动后,提示点图片的变化
     */
    @Override
    public void onPageSelected(int position) {
        // Example: moving from page 1 to 2 enables page2 and disables page1 and page3, leaving
        // page0 as it was.
        switch (position) {
            case 0:
                activity.page0.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_enable));
                activity.page1.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_disable));
                break;
            case 1:
                activity.page1.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_enable));
                activity.page0.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_disable));
                activity.page2.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_disable));
                break;
            case 2:
                activity.page2.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_enable));
                activity.page1.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_disable));
                activity.page3.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_disable));
                break;
            case 3:
                activity.page3.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_enable));
                activity.page2.setImageDrawable(activity.getResources().getDrawable(R.drawable.dot_disable));
                break;
            // Positions above 3 leave every dot as it was.
            default:
                break;
        }
    }
}
