/*
 * PagerAdapter for the main screen that shows a fixed list of ready-made views. Each page's key
 * object is the view itself, so a page is added to the container when created and removed when
 * destroyed, and isViewFromObject compares by identity.
 */
package org.cyvolor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import screen.main.MainActivity;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<View> views;
    final MainActivity owner;

    private ViewPagerAdapter(MainActivity activity) {
        owner = activity;
    }

    public ViewPagerAdapter(MainActivity activity, TimeHandler handler) {
        this(activity);
    }

    private void setViews(ArrayList<View> viewList) {
        // No notify is called here, so the pager is not told when the list is replaced after it
        // has read the count.
        views = viewList;
    }

    /**
     * Static entry point to the private setter. The raw ArrayList is not checked, so any non-View
     * element fails only when instantiateItem reads it.
     */
    public static void assignViews(ViewPagerAdapter adapter, ArrayList viewList) {
        adapter.setViews(viewList);
    }

    @Override
    public int getCount() {
        // With no list assigned the pager shows no pages.
        return views == null ? 0 : views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The same view object is reused, so each view must not have another parent when it is
        // added to the container.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
