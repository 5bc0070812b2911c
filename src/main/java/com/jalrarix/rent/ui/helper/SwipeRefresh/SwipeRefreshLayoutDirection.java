/*
 * Maps int codes to swipe directions (TOP 0, BOTTOM 1, BOTH 2); getFromInt scans the constants for
 * the matching code.
 */
package com.jalrarix.rent.ui.helper.SwipeRefresh;

public enum SwipeRefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);

    private int mValue;

    SwipeRefreshLayoutDirection(int value) {
        mValue = value;
    }

    public static SwipeRefreshLayoutDirection getFromInt(int value) {
        for (SwipeRefreshLayoutDirection direction : SwipeRefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        // An unmatched code such as 5 or -1 returns BOTH rather than null.
        return BOTH;
    }
}
