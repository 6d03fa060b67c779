/*
 * A FrameLayout that measures itself square by passing its width spec as the height spec.
 */
package com.raldelor.xunpao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A 300 px exact width gives a 300 px exact height, and an AT_MOST width bounds the height
        // the same way; in edit mode the real height spec is kept.
        super.onMeasure(widthMeasureSpec, isInEditMode() ? heightMeasureSpec : widthMeasureSpec);
    }
}
