/*
 * A Robolectric test of `HotActivity`'s paged lists, driven against the server's "hot" news. It
 * opens the "热点" tab and checks that the list shows a first page of 10. It also checks that
 * scrolling to the end loads the 11th item as page 2, and that tapping a row opens `AdActivity`. A
 * row rebound to a cover item opens nothing, and a page whose view was destroyed builds its list
 * again.
 */
package com.raldelor.xunpao.ui.home;

import static com.raldelor.xunpao.ui.home.Fixtures.titled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseRecyclerAdapter;
import com.raldelor.xunpao.base.BaseViewHolder;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.testing.ScreenTest;
import com.raldelor.xunpao.ui.home.hot.HotActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HotTest extends ScreenTest {
    @Test
    public void hotListShowsAPageLoadsTheNextAtItsEndAndOpensARow() throws Exception {
        HotActivity hot = Robolectric.setupActivity(HotActivity.class);
        // "热点" is page 2 of the pager.
        titled(hot.findViewById(R.id.pager_indicator), "热点").performClick();
        idle();
        // "android:switcher:<pager id>:<position>" is the tag `FragmentPagerAdapter` gives the
        // fragments it adds, which is how page 2 is found.
        Fragment page = hot.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2");
        RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount()); // page 1 of the 11 "hot" news

        // Reaching the last of the 10 rows asks for the next page, which holds the single
        // remaining item, so 10 + 1 = 11.
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(2, ((BaseRecyclerAdapter) list.getAdapter()).getCurrentPage());

        list.scrollToPosition(10);
        idle();
        // Row 10, the item from page 2, opens `AdActivity` with its news.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent detail = shadowOf(hot).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("菜价本周小幅回落", ((HomeBeen) detail.getParcelableExtra("data")).title);
        // the row rebound to a cover item (type 0) has nothing to open
        HomeBeen cover = new HomeBeen();
        cover.type = "cover";
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(10);
        ((BaseRecyclerAdapter<HomeBeen>) list.getAdapter()).bindItemData((BaseViewHolder) row, cover, 10);
        row.itemView.performClick();
        assertNull(shadowOf(hot).getNextStartedActivity());

        // back on the first page, whose view was destroyed meanwhile, the list is made again
        ViewPager pager = (ViewPager) hot.findViewById(R.id.pager);
        // Jumping four pages away lets the pager destroy the first page's view while keeping its
        // fragment.
        pager.setCurrentItem(4, false);
        idle();
        pager.setCurrentItem(0, false);
        idle();
        RecyclerView first = hot.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView().findViewById(R.id.recycler);
        waitUntil(() -> first.getAdapter() != null);
    }
}
