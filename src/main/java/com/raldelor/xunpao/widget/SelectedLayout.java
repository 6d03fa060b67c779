/*
 * A LinearLayout whose direct children act as selectable options. Click listeners can be attached
 * to every current child or to the layout itself. getIndex reports which child is selected, and
 * setSelectedRecursive pushes a selected state through a whole subtree. The selection lives in the
 * views' own selected flags; the layout keeps no field of its own.
 */
package com.raldelor.xunpao.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SelectedLayout extends LinearLayout {

    public SelectedLayout(Context context) {
        super(context);
        setOnSelectClickListener(null);
    }

    public SelectedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSelectClickListener(null);
    }

    public SelectedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnSelectClickListener(null);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectedLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOnSelectClickListener(null);
    }

    /**
     * Only children present at call time get a listener; each receives its own instance built from
     * this layout and the given listener, replacing its previous click listener.
     */
    public void setOnSelectClickListener(OnSelectListener listener) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setOnClickListener(new ChildSelectClickListener(this, listener));
        }
    }

    /**
     * Sets a click listener on the layout itself rather than on its children.
     */
    public void setOnSingleSelectClickListener(OnSelectListener listener) {
        setOnClickListener(new SelfSelectClickListener(this, listener));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Checks direct children only and returns the first selected one. With child 1 of three
     * selected it returns 1, and -1 when none are selected or the layout is empty.
     */
    public int getIndex() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).isSelected())
                return i;
        }
        return -1;
    }

    /**
     * Applies the state depth-first to the given view and every descendant, whether or not that
     * view belongs to this layout.
     */
    public void setSelectedRecursive(boolean isSelected, View view) {
        view.setSelected(isSelected);
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                setSelectedRecursive(isSelected, ((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public interface OnSelectListener {
        void onSelected(boolean isSelected);
    }
}
