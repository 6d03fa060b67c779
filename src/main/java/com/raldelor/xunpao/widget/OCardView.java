/*
 * A CardView that, outside the layout editor, sets the theme's selectableItemBackground as its
 * foreground, so press feedback draws over the card's content.
 */
package com.raldelor.xunpao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;

public class OCardView extends CardView {
    /**
     * Holds a single attribute, so index 0 of the obtained array is its drawable.
     */
    private static final int[] BACKGROUND_ATTRS = {
            android.R.attr.selectableItemBackground
    };

    public OCardView(Context context) {
        super(context);
        init();
    }

    public OCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In edit mode nothing is set, so previews show a plain CardView.
        if (isInEditMode())
            return;
        // Below KitKat the card keeps no foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TypedArray a = getContext().obtainStyledAttributes(BACKGROUND_ATTRS);
            Drawable selectableItemBackground = a.getDrawable(0);
            a.recycle();
            setForeground(selectableItemBackground);
        }
    }
}
