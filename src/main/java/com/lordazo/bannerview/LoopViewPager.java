package com.lordazo.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.List;

/**
 * ViewPager over a BannerPagerAdapter. With looping on, the adapter reports Integer.MAX_VALUE
 * pages and the pager starts in their middle on a page showing item 0, so it can be swiped both
 * ways.
 */
public class LoopViewPager extends ViewPager {
    BannerPagerAdapter adapter;
    OnPageChangeListener outerListener;
    private boolean canLoop;
    private ItemClickListener itemClickListener;
    private final GestureDetector tapDetector;

    public LoopViewPager(Context context) {
        super(context);
        // Registered once here, so setAdapter and setCanLoop never add a second forwarder.
        addOnPageChangeListener(new PageChangeForwarder(this));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    // The page is mapped to its item only at tap time, so the listener gets the
                    // index of the item on show, not the raw page.
                    itemClickListener.onItemClick(getRealItem());
                }
                // The result is ignored in dispatchTouchEvent, so the tap never stops the pager
                // from handling the same events.
                return false;
            }
        });
    }

    public void setAdapter(boolean canLoop, BannerPagerAdapter adapter) {
        this.adapter = adapter;
        this.canLoop = canLoop;
        // The adapter gets this pager, and canLoop is already set, before super.setAdapter starts
        // using the adapter.
        adapter.attachPager(this);
        super.setAdapter(adapter);
        // The pager jumps without animation, so it never scrolls through the pages between 0 and
        // the first item.
        setCurrentItem(getFirstItem(), false);
    }

    @Override
    public BannerPagerAdapter getAdapter() {
        return adapter;
    }

    public boolean isLoopEnabled() {
        return canLoop;
    }

    /**
     * Switching the looping keeps the item on show.
     */
    public void setCanLoop(boolean canLoop) {
        if (this.canLoop == canLoop) {
            return;
        }
        // This is read while the old mode still holds, so the same item can be found again in the
        // new page range.
        int realItem = getRealItem();
        this.canLoop = canLoop;
        if (adapter != null) {
            // The pager must see the new page count before it jumps into the new range.
            adapter.notifyDataSetChanged();
            setCurrentItem(getFirstItem() + realItem, false);
        }
    }

    public int getRealItem() {
        return adapter == null ? 0 : adapter.getRealPosition(getCurrentItem());
    }

    /**
     * The page showing item 0 that the pager starts on: the middle one when looping, else 0.
     */
    public int getFirstItem() {
        int realCount = adapter == null ? 0 : adapter.getRealCount();
        // With no items, the pager starts on page 0, and the modulo below never divides by zero.
        if (!canLoop || realCount == 0) {
            return 0;
        }
        int middle = Integer.MAX_VALUE / 2;
        // Rounding down to a multiple of realCount puts item 0 here. For example, with 5 items:
        // 1073741823 - 1073741823 % 5 = 1073741823 - 3 = 1073741820.
        return middle - middle % realCount;
    }

    /**
     * The page showing the last item, just before the first one.
     */
    public int getLastItem() {
        int realCount = adapter == null ? 0 : adapter.getRealCount();
        // This is -1 when there is no adapter or no items, whether looping is on or off.
        return canLoop ? getFirstItem() - 1 : realCount - 1;
    }

    public void setOuterPageChangeListener(OnPageChangeListener listener) {
        outerListener = listener;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event before the pager, including those the pager intercepts for
        // a swipe.
        tapDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each call returns a new listener, and it is not added to this pager here. The caller
     * attaches it.
     */
    public IndicatorPageListener setIndicators(List<ImageView> views, int[] indicators) {
        return new IndicatorPageListener(views, indicators);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Gets real positions: marks the indicator of the selected item (indicators[1], the others
     * indicators[0]) and passes every call on to the banner's outer listener.
     */
    public static class IndicatorPageListener implements OnPageChangeListener {
        private final List<ImageView> views;
        private final int[] indicators;
        private OnPageChangeListener listener;

        IndicatorPageListener(List<ImageView> views, int[] indicators) {
            this.views = views;
            this.indicators = indicators;
        }

        public void setOnPageChangeListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageSelected(int position) {
            // The position is compared with each list index, so it must be a real item position.
            // indicators needs at least two entries.
            for (int i = 0; i < views.size(); i++) {
                views.get(i).setImageResource(indicators[i == position ? 1 : 0]);
            }
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
