// Stand-in for BottomNavigationBar of the bottom-navigation-bar library: a row of icon-and-title tabs.
package me.oo.navigationbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationBar extends FrameLayout {
    /**
     * Tab colours are fixed here. The library's bar defaults its active colour to the theme's
     * accent and lets setActiveColor and setInActiveColor change both colours.
     */
    private static final int ACTIVE_COLOR = 0xFFE53935;
    private static final int INACTIVE_COLOR = 0xFF757575;

    private final List<BottomNavigationItem> items = new ArrayList<>();
    private final List<View> tabs = new ArrayList<>();
    private final LinearLayout row;
    private OnTabSelectedListener listener;
    private int selected = -1;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public BottomNavigationBar addItem(BottomNavigationItem item) {
        items.add(item);
        return this;
    }

    public BottomNavigationBar setTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /** Builds one tab per item and selects the first one without telling the listener. */
    public void initialise() {
        row.removeAllViews();
        tabs.clear();
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            View tab = buildTab(items.get(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    select(position, true);
                }
            });
            tabs.add(tab);
            row.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // The library starts at setFirstSelectedPosition, which is 0 by default. This stub always
        // starts at the first tab.
        if (!items.isEmpty()) select(0, false);
    }

    /** Selects a tab; the listener hears onTabReselected if it was already selected. */
    public void selectTab(int position) {
        select(position, true);
    }

    private void select(int position, boolean callListener) {
        int old = selected;
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            View tab = tabs.get(i);
            BottomNavigationItem item = items.get(i);
            boolean active = i == position;
            tab.setSelected(active);
            ((ImageView) tab.findViewWithTag("icon")).setImageResource(active ? item.activeIcon : item.inactiveIcon);
            ((TextView) tab.findViewWithTag("title")).setTextColor(active ? ACTIVE_COLOR : INACTIVE_COLOR);
        }
        if (!callListener || listener == null) return;
        if (old == position) {
            listener.onTabReselected(position);
        } else {
            listener.onTabSelected(position);
            if (old != -1) listener.onTabUnselected(old);
        }
    }

    private View buildTab(BottomNavigationItem item) {
        Context c = getContext();
        int pad = dp(6);
        FrameLayout tab = new FrameLayout(c);
        LinearLayout column = new LinearLayout(c);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        column.setPadding(0, pad, 0, pad);
        ImageView icon = new ImageView(c);
        icon.setTag("icon");
        column.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(c);
        title.setTag("title");
        title.setText(item.title);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        column.addView(title);
        tab.addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (item.badgeItem != null) {
            TextView badge = new TextView(c);
            badge.setTextColor(Color.WHITE);
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            badge.setGravity(Gravity.CENTER);
            badge.setPadding(dp(4), 0, dp(4), 0);
            badge.setMinWidth(dp(16));
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.leftMargin = dp(24);
            lp.topMargin = dp(2);
            tab.addView(badge, lp);
            item.badgeItem.bind(badge);
        }
        return tab;
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
