/*
 * Banner widget that stacks a full-size LoopViewPager under a bottom-centred row of indicator
 * images and can scroll itself. setup installs the adapter first, then builds one indicator per
 * real item and wires a listener from the pager that keeps the highlighted dot in step.
 * Auto-scroll is a self-reposting Runnable on the view's message queue, gated by the autoScrolling
 * flag. stopAutoScroll and touches clear that flag; startAutoScroll or the end of a touch sets it
 * again.
 */
package com.lordazo.bannerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerView extends RelativeLayout {

    private boolean autoScrolling;
    /**
     * Whether the touch now under way paused a running auto-scroll, which its end then resumes.
     */
    private boolean pausedByTouch;
    /**
     * Delay in milliseconds between auto-scroll steps. startAutoScroll overwrites it, and the
     * touch handler reuses it when resuming.
     */
    private long scrollInterval = 1000;
    /**
     * One shared instance, so removeCallbacks in stopAutoScroll can cancel whichever post is
     * pending.
     */
    private AutoScrollTask autoScrollTask;

    private LoopViewPager viewPager;
    private LinearLayout indicatorContainer;

    private ArrayList<ImageView> indicatorViews;
    private LoopViewPager.IndicatorPageListener pageChangeListener;

    /**
     * Every constructor creates the indicator list before init, since setPageIndicator relies on
     * it.
     */
    public BannerView(Context context) {
        super(context);
        indicatorViews = new ArrayList<>();
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        indicatorViews = new ArrayList<>();
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        indicatorViews = new ArrayList<>();
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        indicatorViews = new ArrayList<>();
        init(context);
    }

    /**
     * A touch pauses auto-scroll and lifting, cancelling or leaving resumes it, but only while
     * looping is enabled and only if it was running when the touch began.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE
                || action == MotionEvent.ACTION_UP) {
            if (viewPager.isLoopEnabled() && pausedByTouch)
                startAutoScroll(scrollInterval);
            pausedByTouch = false;
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (viewPager.isLoopEnabled()) {
                // Remember whether scrolling was running, so the matching up, cancel or outside
                // event restarts only what this touch stopped.
                pausedByTouch = autoScrolling;
                stopAutoScroll();
            }
        }
        // The event is always passed on, so the pager still receives the drag that the scrolling
        // pauses for.
        return super.dispatchTouchEvent(event);
    }

    private void init(Context context) {

        autoScrollTask = new AutoScrollTask(this);

        viewPager = new LoopViewPager(context);

        LayoutParams vpParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        this.addView(viewPager, vpParams);

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setId(0x20);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);

        LayoutParams indicatorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Converts 16 dp to pixels, rounding to nearest: at density 1.3, 20.8 + 0.5 truncates to
        // 21 instead of 20.
        indicatorParams.bottomMargin = (int) (dm.density * 16 + 0.5f);
        this.addView(indicatorContainer, indicatorParams);
    }

    public void setup(int[] indicators, RelativeLayout.LayoutParams indicatorLP,
                      boolean canLoop, BannerPagerAdapter adapter) {
        // The adapter must be set before setPageIndicator, which sizes the indicator row from its
        // real item count.
        viewPager.setAdapter(canLoop, adapter);
        if (indicatorLP != null) {
            indicatorContainer.setLayoutParams(indicatorLP);
        }
        setPageIndicator(indicators);
    }

    public void setAdapter(boolean canLoop, BannerPagerAdapter adapter) {
        viewPager.setAdapter(canLoop, adapter);
    }

    private void setPageIndicator(int[] pageIndicator) {

        indicatorContainer.removeAllViews();
        indicatorViews.clear();

        // A null array leaves the row empty and keeps any earlier pageChangeListener.
        if (pageIndicator == null) {
            return;
        }

        int counts = viewPager.getAdapter().getRealCount();

        for (int i = 0; i < counts; i++) {
            // Index 0 is the unselected image and index 1 the selected one, so the array needs at
            // least two entries.
            ImageView view = new ImageView(getContext());
            view.setPadding(5, 0, 5, 0);
            // The first indicator starts out selected
            view.setImageResource(indicatorViews.isEmpty() ? pageIndicator[1] : pageIndicator[0]);
            indicatorViews.add(view);
            indicatorContainer.addView(view);
        }

        pageChangeListener = viewPager.setIndicators(indicatorViews, pageIndicator);
        viewPager.setOuterPageChangeListener(pageChangeListener);
        // Pushing the current real item through the listener once highlights the right dot before
        // any page change happens.
        pageChangeListener.onPageSelected(viewPager.getRealItem());
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScrollTask);
    }

    public void startAutoScroll(long interval) {
        // Auto-scroll needs looping; otherwise the call is ignored and no task is posted.
        if (!viewPager.isLoopEnabled()) {
            return;
        }
        // Removing any pending task first keeps only one step queued when the interval changes.
        if (autoScrolling) {
            stopAutoScroll();
        }
        viewPager.setCanLoop(true);
        scrollInterval = interval;
        autoScrolling = true;
        postDelayed(autoScrollTask, interval);
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    public void setIndicatorVisibility(int visibility) {
        indicatorContainer.setVisibility(visibility);
    }

    public int getIndicatorVisibility() {
        return indicatorContainer.getVisibility();
    }

    public void setOnItemClickListener(LoopViewPager.ItemClickListener listener) {
        if (listener == null) {
            viewPager.setOnItemClickListener(null);
            return;
        }
        viewPager.setOnItemClickListener(listener);
    }

    public void setOuterPageChangeListener(PageChangeListener listener) {
        // Before setup has built indicators there is no listener to attach to, so the given
        // listener is dropped.
        if (pageChangeListener != null) {
            pageChangeListener.setOnPageChangeListener(listener);
        }
    }

    public void setCanLoop(boolean canLoop) {
        viewPager.setCanLoop(canLoop);
    }

    public abstract static class PageChangeListener implements ViewPager.OnPageChangeListener {
    }

    private static class AutoScrollTask implements Runnable {

        /**
         * The weak reference keeps a queued task from holding a detached banner alive; once the
         * reference is cleared, the chain ends.
         */
        private final WeakReference<BannerView> viewRef;

        public AutoScrollTask(BannerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            BannerView view = viewRef.get();
            if (view != null
                    && view.viewPager != null
                    && view.autoScrolling) {
                // Advances one virtual page with animation and reposts itself after
                // scrollInterval; the looping adapter makes this endless.
                int page = view.viewPager.getCurrentItem() + 1;
                view.viewPager.setCurrentItem(page);
                view.postDelayed(view.autoScrollTask, view.scrollInterval);
            }
        }
    }
}
