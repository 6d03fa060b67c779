/*
 * Sits between the pager and its outer listener, turning virtual positions into real item indexes
 * before forwarding each callback. It reads the host's adapter and outer listener fields directly,
 * so the adapter must be set before pages change.
 */
package com.lordazo.bannerview;

import android.support.v4.view.ViewPager;

class PageChangeForwarder implements ViewPager.OnPageChangeListener {

    final LoopViewPager host;
    private int lastSelected;

    PageChangeForwarder(LoopViewPager host) {
        this.host = host;
        // Starts at -1, which no real index equals, so the first selection is always forwarded.
        this.lastSelected = -1;
    }

    @Override
    public void onPageSelected(int position) {
        int realPosition = host.adapter.getRealPosition(position);

        // Repeated selections of the same real item, such as two virtual positions that map to one
        // item, are swallowed.
        if (lastSelected == realPosition) {
            return;
        }

        lastSelected = realPosition;
        if (host.outerListener != null) {
            host.outerListener.onPageSelected(realPosition);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Virtual positions are turned into real ones first, as in onPageSelected.
        position = host.adapter.getRealPosition(position);
        // 如果是寻呼到最后一个，则设置为0，保证动画
        if (host.outerListener != null) {
            // On the last real page, offsets are withheld. Past halfway the listener sees page 0
            // at zero offset; otherwise it sees the last page at rest. With 4 items, position 3 at
            // offset 0.7 reports (0, 0, 0).
            if (position != host.adapter.getRealCount() - 1) {
                host.outerListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            } else {
                if (positionOffset > 0.5)
                    host.outerListener.onPageScrolled(0, 0, 0);
                else
                    host.outerListener.onPageScrolled(position, 0f, 0);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (host.outerListener != null) {
            host.outerListener.onPageScrollStateChanged(state);
        }
    }
}
