// Stand-in for MarqueeView (com.gongwen:marqueelibrary, not served): a ViewFlipper that shows the
// item views of its MarqueeFactory, sliding each one up and out on every flip.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends View, E> extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setAnimDuration(500);
    }

    private static Animation slide(float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }

    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        factory.attach(this);
    }

    public void setAnimDuration(long duration) {
        getInAnimation().setDuration(duration);
        getOutAnimation().setDuration(duration);
    }

    void showViews(List<T> views) {
        removeAllViews();
        for (T view : views) {
            addView(view);
        }
    }
}
