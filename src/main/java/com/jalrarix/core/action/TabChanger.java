package com.jalrarix.core.action;

/**
 * A screen with tabs that a CHANGE_TAB broadcast can switch.
 */
public interface TabChanger {
	void changeTab(int tabIndex);
}
