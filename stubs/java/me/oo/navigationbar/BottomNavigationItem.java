// Stand-in for BottomNavigationItem of the bottom-navigation-bar library: one tab's icons, title and badge.
package me.oo.navigationbar;

public class BottomNavigationItem {
    final int activeIcon;
    final String title;
    int inactiveIcon;
    BadgeItem badgeItem;

    public BottomNavigationItem(int iconRes, String title) {
        this.activeIcon = iconRes;
        this.inactiveIcon = iconRes;
        this.title = title;
    }

    public BottomNavigationItem setInactiveIconResource(int iconRes) {
        this.inactiveIcon = iconRes;
        return this;
    }

    public BottomNavigationItem setBadgeItem(BadgeItem badgeItem) {
        this.badgeItem = badgeItem;
        return this;
    }
}
