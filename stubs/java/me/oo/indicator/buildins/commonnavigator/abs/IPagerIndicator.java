// Stand-in for MagicIndicator's IPagerIndicator: marks the selected title of the navigator.
package me.oo.indicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    /** The navigator hands over its title views after each layout. */
    void onPositionDataProvide(List<View> titleViews);
}
