/*
 * Function0 that refreshes the activity's title through setTitleText when invoked.
 */
package com.jalrarix.rent.ui.activity.im

class SetAliasTitleAction(private val activity: NimConversationActivity) : Function0<Unit> {
    override fun invoke() {
        activity.setTitleText()
    }
}
