/*
 * Builds StateListDrawable backgrounds from two drawable resource ids: one for an active state
 * (pressed, selected or checked) and one default. Each method loads both ids from the context's
 * resources and treats -1 as no drawable. It registers the active-state entry first and an empty
 * state set last, so the default applies only when no earlier entry matches.
 */
package com.jalrarix.rent.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class BackgroundSelectorUtil {
	
	public static StateListDrawable getPressedSelector(Context context, int pressedId, int normalId){
		StateListDrawable stateListDrawable = new StateListDrawable();
		Drawable pressedDrawable = null;
		Drawable normalDrawable = null;
		// A value of -1 skips loading, which leaves that state's drawable null.
		if(normalId != -1){
			normalDrawable = context.getResources().getDrawable(normalId);
		}
		if(pressedId != -1){
			pressedDrawable = context.getResources().getDrawable(pressedId);
		}
		// StateListDrawable tries entries in the order they were added, and the first entry whose
		// states all hold wins. Both pressed entries must therefore come before the empty
		// catch-all. For example, a pressed view that is not focused matches this first entry.
		stateListDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_pressed}, pressedDrawable);
		stateListDrawable.addState(new int[] {android.R.attr.state_pressed, android.R.attr.state_focused}, pressedDrawable);
		// An empty state set matches every state, so it must stay the last entry. Anything added
		// after it would never be reached.
		stateListDrawable.addState(new int[] {}, normalDrawable);
		return stateListDrawable;
	}
	
	public static StateListDrawable getSelectedSelector(Context context,int drawabledId, int normalId){
		StateListDrawable stateListDrawable = new StateListDrawable();
		Drawable checkedDrawable = null;
		Drawable normalDrawable = null;
		if(normalId != -1){
			normalDrawable = context.getResources().getDrawable(normalId);
		}
		if(drawabledId != -1){
			checkedDrawable = context.getResources().getDrawable(drawabledId);
		}
		// This entry matches whenever the view is selected.
		stateListDrawable.addState(new int[] {android.R.attr.state_selected}, checkedDrawable);
		stateListDrawable.addState(new int[] {}, normalDrawable);
		return stateListDrawable;
	}
	
	public static StateListDrawable getCheckeddSelector(Context context,int drawabledId, int normalId){
		StateListDrawable stateListDrawable = new StateListDrawable();
		Drawable checkedDrawable = null;
		Drawable normalDrawable = null;
		if(normalId != -1){
			normalDrawable = context.getResources().getDrawable(normalId);
		}
		if(drawabledId != -1){
			checkedDrawable = context.getResources().getDrawable(drawabledId);
		}
		stateListDrawable.addState(new int[] {android.R.attr.state_checked}, checkedDrawable);
		stateListDrawable.addState(new int[] {}, normalDrawable);
		return stateListDrawable;
	}

}
