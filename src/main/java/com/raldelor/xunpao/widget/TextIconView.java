/*
 * A TextView that can resize its compound drawables to a set icon size and draw the text and icons
 * as one centered block. The sizes and centering flag come from layout attributes read at
 * construction. onMeasure scales each drawable's bounds to fit those sizes while keeping its
 * aspect ratio. onDraw shifts the canvas so that each side's icon, its padding and the text sit in
 * the middle of the view.
 */
package com.raldelor.xunpao.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldelor.xunpao.R;

public class TextIconView extends TextView {
    private int iconWidth, iconHeight;
    private boolean centerDrawables;

    /**
     * Reads no attributes, so centerDrawables stays false and both sizes stay 0, and the view
     * draws and measures as a plain TextView.
     */
    public TextIconView(Context context) {
        super(context);
    }

    public TextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public TextIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public TextIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextIconView);
        // Centering defaults to on whenever attributes are read.
        centerDrawables = a.getBoolean(R.styleable.TextIconView_centerDrawables, true);
        int iconSize = a.getDimensionPixelOffset(R.styleable.TextIconView_iconSize, 0);
        iconWidth = a.getDimensionPixelOffset(R.styleable.TextIconView_iconSizeX, 0);
        iconHeight = a.getDimensionPixelOffset(R.styleable.TextIconView_iconSizeY, 0);
        a.recycle();
        // A positive iconSize overrides both the X and Y sizes.
        if (iconSize > 0)
            iconHeight = iconWidth = iconSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Resizing happens only when both sizes are non-zero; otherwise the drawables keep the
        // bounds they were given.
        if (iconWidth == 0 || iconHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();
                // A wide or square icon is fitted to iconWidth, a tall one to iconHeight, using
                // integer division. A 48×24 icon with iconWidth 32 becomes 32×16; a 24×48 icon
                // with iconHeight 32 becomes 16×32.
                if (width >= height)
                    drawable.setBounds(0, 0, iconWidth, iconWidth * height / width);
                else
                    drawable.setBounds(0, 0, iconHeight * width / height, iconHeight);
            }
        }
        // Setting the drawables again makes TextView use their new bounds in the measurement that
        // follows.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!centerDrawables) {
            super.onDraw(canvas);
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        float textHeight, textWidth;
        int padding = getCompoundDrawablePadding();
        if (drawables[0] != null) {
            // Measures the whole text as one line, so the horizontal centering fits single-line
            // text.
            textWidth = getPaint().measureText(getText().toString());
            textWidth += (iconWidth == 0 ? drawables[0].getIntrinsicWidth() : iconWidth) + padding;
            // Shifts left-aligned content so the icon, padding and text block starts halfway into
            // the free space. For a width of 200 with text 60, icon 24 and padding 8, the block is
            // 92, so it starts at 54.
            canvas.translate((getWidth() - textWidth) / 2f - getPaddingLeft(), 0);
        }
        if (drawables[1] != null) {
            // Takes the text height as one text size, so the vertical centering fits single-line
            // text.
            textHeight = getTextSize();
            textHeight += (iconHeight == 0 ? drawables[1].getIntrinsicHeight() : iconHeight) + padding;
            canvas.translate(0, (getHeight() - textHeight) / 2f - getPaddingTop());
        }
        if (drawables[2] != null) {
            textWidth = getPaint().measureText(getText().toString());
            textWidth += (iconWidth == 0 ? drawables[2].getIntrinsicWidth() : iconWidth) + padding;
            // A negative shift that moves end-aligned content back toward the middle. Shifts for
            // several sides add up on the same canvas.
            canvas.translate((textWidth - getWidth()) / 2f + getPaddingRight(), 0);
        }
        if (drawables[3] != null) {
            textHeight = getTextSize();
            textHeight += (iconHeight == 0 ? drawables[3].getIntrinsicHeight() : iconHeight) + padding;
            canvas.translate(0, (textHeight - getHeight()) / 2f + getPaddingBottom());
        }
        super.onDraw(canvas);
    }
}
