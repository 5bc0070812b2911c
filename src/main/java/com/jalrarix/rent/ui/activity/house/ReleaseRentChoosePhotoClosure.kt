/*
 * Lets an AspectJ around advice run the choose-photo body later: run ignores its own args and
 * calls choosePhotoBody with the state given at construction.
 */
package com.jalrarix.rent.ui.activity.house

import android.view.View
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

class ReleaseRentChoosePhotoClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // Slots 0 to 4 must hold the activity, view, two boxed ints and join point in that order,
        // or a cast fails.
        ReleaseRentActivity.choosePhotoBody(state[0] as ReleaseRentActivity,
                state[1] as View,
                Conversions.intValue(state[2]),
                Conversions.intValue(state[3]),
                state[4] as JoinPoint)
        return null
    }
}
