// Stand-in for the OORecyclerView library's OLinearDecoration: a light grey divider of a given size between items.
package me.oo.recyclerview.decorations;

public class OLinearDecoration extends LinearDecoration {
    public OLinearDecoration(int sizePx, int orientation) {
        super(0xFFEEEEEE, sizePx, orientation);
    }
}
