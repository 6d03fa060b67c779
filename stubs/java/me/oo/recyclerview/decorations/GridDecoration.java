// Stand-in for the OORecyclerView library's GridDecoration: a gap right of and below each cell of a grid.
package me.oo.recyclerview.decorations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int spacing;

    /** color fills the gaps; 0 leaves them transparent. */
    public GridDecoration(int spacingPx, int color) {
        this.spacing = spacingPx;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, spacing, spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == Color.TRANSPARENT) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + spacing, v.getBottom() + spacing, paint);
            c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + spacing, paint);
        }
    }
}
