// Stand-in for ShineButton (com.sackcentury:shinebutton): a checkable image; checking it with animation pops it.
package com.sackcentury.shinebuttonlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/** Its state shows through the android:state_checked of its drawables. It does not toggle itself on click. */
public class ShineButton extends ImageView implements Checkable {
    private static final int[] CHECKED = {android.R.attr.state_checked};
    private boolean checked;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean anim) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
        if (checked && anim) {
            setScaleX(0.4f);
            setScaleY(0.4f);
            animate().scaleX(1).scaleY(1).setDuration(300);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        if (checked) mergeDrawableStates(state, CHECKED);
        return state;
    }
}
