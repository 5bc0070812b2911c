/*
 * A fragment list supplier. Each call returns a new, empty ArrayList.
 */
package com.lanberen.nimlibrary.ui.fragment

import androidx.fragment.app.Fragment

object VpFragmentsProvider:() -> ArrayList<Fragment> {

    override fun invoke(): ArrayList<Fragment> {
        return ArrayList()
    }
}
