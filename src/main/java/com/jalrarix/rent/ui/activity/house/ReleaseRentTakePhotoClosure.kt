/*
 * Lets an AspectJ around advice run the take-photo body: run casts the stored state to activity,
 * view, one int and join point, then calls takePhotoBody.
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ReleaseRentTakePhotoClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        ReleaseRentActivity.takePhotoBody(state[0] as ReleaseRentActivity,
                state[1] as View,
                Conversions.intValue(state[2]),
                state[3] as JoinPoint)
        return null
    }
}
