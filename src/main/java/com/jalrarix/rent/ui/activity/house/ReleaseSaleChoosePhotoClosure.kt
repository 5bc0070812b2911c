/*
 * Lets AspectJ around-advice run the activity's photo-choosing body: the state array holds the
 * activity, the clicked view, two ints and the join point, in that order.
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ReleaseSaleChoosePhotoClosure(os: Array<Any?>) : AroundClosure(os) {
    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        // Slots 2 and 3 hold boxed values, so Conversions.intValue unboxes them; run always
        // returns null.
        ReleaseSaleActivity.choosePhotoBody(
            state[0] as ReleaseSaleActivity,
            state[1] as View?,
            Conversions.intValue(state[2]),
            Conversions.intValue(state[3]),
            state[4] as JoinPoint?
        )
        return null
    }
}
