/*
 * Lets AspectJ around-advice run the activity's photo-taking body: the state array holds the
 * activity, the clicked view, one int and the join point, in that order.
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ReleaseSaleTakePhotoClosure(os: Array<Any?>) : AroundClosure(os) {
    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        // Slot 2 holds a boxed value, so Conversions.intValue unboxes it; run always returns null.
        ReleaseSaleActivity.takePhotoBody(
            state[0] as ReleaseSaleActivity,
            state[1] as View?,
            Conversions.intValue(state[2]),
            state[3] as JoinPoint?
        )
        return null
    }
}
