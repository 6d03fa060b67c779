/*
 * Robolectric tests of BaseRecyclerAdapter's page parameter and of BannerView's looping pager. The
 * helpers find the page in view by matching a child's left edge to the scroll offset, and the
 * selected dot by finding the dot drawn from star_on, the second drawable passed to setup.
 */
package com.raldelor.xunpao.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordazo.bannerview.BannerPagerAdapter;
import com.lordazo.bannerview.BannerView;
import com.lordazo.bannerview.LoopViewPager;
import com.lordazo.bannerview.ViewHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    @Test
    public void nextPageParam() {
        // Layout id 0 and an empty bind are enough, because the test only uses page numbers.
        BaseRecyclerAdapter<String> adapter = new BaseRecyclerAdapter<String>(new ArrayList<String>(), 0) {
            @Override
            public void bindItemData(BaseViewHolder holder, String item, int position) {
            }
        };
        adapter.setCurrentPage(3);
        // true asks for a refresh and gives page 1 whatever the current page; false gives the next
        // page, so 3 gives 4.
        assertEquals("1", adapter.getNextPageParam(true));
        assertEquals("4", adapter.getNextPageParam(false));
        adapter.setCurrentPage(15);
        assertEquals("11", adapter.getNextPageParam(false));
    }

    static class TextBanner extends BannerPagerAdapter<String> {
        TextBanner(String... items) {
            // The root of simple_list_item_1 is a TextView with id text1, so each page is one
            // TextView; shown relies on this when it casts.
            super(Arrays.asList(items), android.R.layout.simple_list_item_1);
        }

        @Override
        protected void bind(ViewHolder viewHolder, String item, int position) {
            viewHolder.<TextView>findView(android.R.id.text1).setText(item);
        }
    }

    /** The text of the page in view. */
    static String shown(LoopViewPager pager) {
        // Runs pending main-looper work, such as layout and posted page changes, so positions are
        // read after they settle.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The child whose left edge equals the scroll offset fills the viewport; null means
            // none lines up, e.g. during a scroll.
            if (child.getLeft() == pager.getScrollX()) {
                return ((TextView) child).getText().toString();
            }
        }
        return null;
    }

    static int selectedDot(BannerView banner) {
        // As this test reads the banner, child 0 is the pager and child 1 the row of dots; -1
        // means no dot is selected.
        LinearLayout dots = (LinearLayout) banner.getChildAt(1);
        for (int i = 0; i < dots.getChildCount(); i++) {
            if (shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId() == android.R.drawable.star_on) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void bannerShowsAdapterPagesInALoop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerView banner = new BannerView(activity);
        activity.setContentView(banner);
        banner.setup(new int[]{android.R.drawable.star_off, android.R.drawable.star_on}, null, true, new TextBanner("A", "B", "C"));
        LoopViewPager pager = (LoopViewPager) banner.getChildAt(0);

        assertEquals("A", shown(pager));
        assertEquals(3, ((LinearLayout) banner.getChildAt(1)).getChildCount());
        assertEquals(0, selectedDot(banner));

        final List<Integer> scrolled = new ArrayList<>();
        banner.setOuterPageChangeListener(new BannerView.PageChangeListener() {
            @Override public void onPageScrolled(int position, float offset, int pixels) { scrolled.add(position); }
            @Override public void onPageSelected(int position) { }
            @Override public void onPageScrollStateChanged(int state) { }
        });
        // Stepping back from the first of three items wraps around to the last, so A becomes C and
        // dot 2 is selected.
        pager.setCurrentItem(pager.getCurrentItem() - 1, false);
        assertEquals("C", shown(pager));
        assertEquals(2, selectedDot(banner));
        assertEquals(2, (int) scrolled.get(scrolled.size() - 1)); // the real item, not the loop's page

        // a tap does not start the auto-scroll that nobody asked for
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // 1.5 s of looper time passes with the pager still on item 2, which shows the tap started
        // no scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(2, pager.getRealItem());

        // After one 500 ms step forward from C the loop wraps to A, so both the real item and the
        // selected dot become 0.
        banner.startAutoScroll(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, pager.getRealItem());
        assertEquals(0, selectedDot(banner));
    }
}
