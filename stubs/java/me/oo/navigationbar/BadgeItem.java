// Stand-in for BadgeItem of the bottom-navigation-bar library: a text badge on a tab, hidden until shown.
package me.oo.navigationbar;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

public class BadgeItem {
    private int borderColor = Color.WHITE;
    private String text;
    private boolean hidden = true;
    private TextView view;

    public BadgeItem setBorderColor(int color) {
        borderColor = color;
        refresh();
        return this;
    }

    public BadgeItem setText(String text) {
        this.text = text;
        refresh();
        return this;
    }

    public BadgeItem show(boolean animate) {
        hidden = false;
        if (view != null) {
            view.animate().cancel();
            view.setVisibility(View.VISIBLE);
            if (animate) {
                view.setScaleX(0);
                view.setScaleY(0);
                view.animate().scaleX(1).scaleY(1).setDuration(200);
            }
        }
        return this;
    }

    public BadgeItem hide(boolean animate) {
        hidden = true;
        if (view != null) {
            view.animate().cancel();
            if (animate) {
                final TextView v = view;
                v.animate().scaleX(0).scaleY(0).setDuration(200).withEndAction(new Runnable() {
                    @Override public void run() {
                        if (hidden) v.setVisibility(View.GONE);
                        v.setScaleX(1);
                        v.setScaleY(1);
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /** Called by the bar when it builds the tab that carries this badge. */
    void bind(TextView view) {
        this.view = view;
        refresh();
        view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void refresh() {
        if (view == null) return;
        view.setText(text);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(100);
        // The fill is always red here. The library's badge also takes its fill colour, border
        // width and text colour from setters that this stub lacks.
        bg.setColor(Color.RED);
        bg.setStroke(2, borderColor);
        view.setBackgroundDrawable(bg);
    }
}
