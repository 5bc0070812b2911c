/*
 * Holds an icon string, a title and a click listener, copied from the constructor into mutable
 * properties.
 */
package com.jalrarix.rent.ui.fragment

import android.view.View

class IconBean(icon: String, title: String, listener: View.OnClickListener) {
    var icon: String = ""
    var title: String = ""
    var listener: View.OnClickListener? = null

    init {
        this.icon = icon
        this.title = title
        this.listener = listener
    }
}
