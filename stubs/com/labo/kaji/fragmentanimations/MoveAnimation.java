// Stand-in for FragmentAnimations' MoveAnimation (com.labo.kaji:fragmentanimations, not served): a
// fragment transition that moves the whole page. LEFT: the entering page comes in from the right
// edge, the leaving page goes out past the left edge.
package com.labo.kaji.fragmentanimations;

import android.view.animation.TranslateAnimation;

public class MoveAnimation extends TranslateAnimation {
    public static final int LEFT = 3;

    private MoveAnimation(float fromX, float toX) {
        super(RELATIVE_TO_PARENT, fromX, RELATIVE_TO_PARENT, toX, RELATIVE_TO_PARENT, 0f, RELATIVE_TO_PARENT, 0f);
    }

    public static MoveAnimation create(int direction, boolean enter, long duration) {
        MoveAnimation animation = enter ? new MoveAnimation(1f, 0f) : new MoveAnimation(0f, -1f);
        animation.setDuration(duration);
        return animation;
    }
}
