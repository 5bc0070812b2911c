/*
 * AspectJ around-closure whose run takes the activity and join point from its state array, calls
 * showLocationNext and then returns null.
 */
package com.jalrarix.rent.ui.activity.im

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class NimConversationActivityAjcClosure7(args: Array<Any?>) :
    AroundClosure(args) {

    override fun run(args: Array<Any?>): Any? {
        val state = this.state

        NimConversationActivity.showLocationNext(state[0] as NimConversationActivity, state[1] as JoinPoint)
        return null
    }

}
