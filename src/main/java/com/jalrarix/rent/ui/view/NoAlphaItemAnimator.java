/*
 * Changed items are not animated, so a notified change redraws in place without cross-fading.
 */
package com.jalrarix.rent.ui.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * 刷新单项时不做淡入淡出，避免列表闪烁
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {
    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
