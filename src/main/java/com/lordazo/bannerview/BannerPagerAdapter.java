/*
 * Base adapter for LoopViewPager that makes the page strip look endless: with looping on, it
 * reports Integer.MAX_VALUE pages and folds each virtual position onto the item list by modulo.
 * Subclasses fill each freshly inflated page in bind. attachPager must run before the pager
 * updates, because finishUpdate reads the pager's current item.
 */
package com.lordazo.bannerview;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BannerPagerAdapter<T> extends PagerAdapter {

    protected List<T> items;
    private LoopViewPager pager;
    private int layoutRes;

    public BannerPagerAdapter(List<T> items, int layoutRes) {
        this.items = items;
        this.layoutRes = layoutRes;
    }

    public void attachPager(LoopViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return pager == null ?
                getRealCount() :
                (pager.isLoopEnabled() ? Integer.MAX_VALUE : getRealCount());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int realPosition = getRealPosition(position);
        // A null convertView makes ViewHolder inflate a new page every time. destroyItem removes
        // it again, and the view itself is the key that isViewFromObject compares.
        ViewHolder viewHolder = ViewHolder.get(null, container, layoutRes);
        bind(viewHolder, items.get(realPosition), realPosition);
        container.addView(viewHolder.getItemView());
        return viewHolder.getItemView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // Move off the outermost pages so the pager can keep scrolling both ways
        int cur = pager.getCurrentItem();
        // A current item at either end of the virtual range is moved to the pager's first or last
        // item without animation, so swiping never runs out.
        if (cur == 0) {
            cur = pager.getFirstItem();
        } else if (cur + 1 == getCount()) {
            cur = pager.getLastItem();
        }
        try {
            pager.setCurrentItem(cur, false);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    protected abstract void bind(ViewHolder viewHolder, T item, int position);

    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    public int getRealPosition(int position) {
        int realCount = getRealCount();
        // Example: with 3 items, virtual position 7 maps to 1; an empty list maps every position
        // to 0.
        return realCount == 0 ? 0 : position % realCount;
    }
}
