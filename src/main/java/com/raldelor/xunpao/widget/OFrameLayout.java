/*
 * A FrameLayout that, outside edit mode, sets the theme's selectableItemBackground as its
 * background on every constructor path.
 */
package com.raldelor.xunpao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OFrameLayout extends FrameLayout {
    private static final int[] BACKGROUND_ATTRS = {
            android.R.attr.selectableItemBackground,
    };

    public OFrameLayout(Context context) {
        super(context);
        init();
    }

    public OFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (isInEditMode())
            return;
        TypedArray a = getContext().obtainStyledAttributes(BACKGROUND_ATTRS);
        Drawable selectableItem = a.getDrawable(0);
        a.recycle();
        // The super constructor has already applied any layout background attribute, so this call
        // replaces it.
        setBackgroundDrawable(selectableItem);
    }
}
