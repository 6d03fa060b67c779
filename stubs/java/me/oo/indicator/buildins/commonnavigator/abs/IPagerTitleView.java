// Stand-in for MagicIndicator's IPagerTitleView: a title in the navigator, told when it is selected.
package me.oo.indicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
