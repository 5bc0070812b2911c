// Stand-in for Anko's view extension properties (org.jetbrains.anko:anko-sdk25, not served). As in
// Anko they are write-only: reading one does not compile.
@file:Suppress("unused")

package org.jetbrains.anko

import android.view.View
import android.widget.ImageView
import android.widget.TextView

private const val NO_GETTER = "Property does not have a getter"

private fun noGetter(): Nothing = throw UnsupportedOperationException(NO_GETTER)

var TextView.textColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setTextColor(v)

var TextView.textColorResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setTextColor(context.resources.getColor(v, context.theme))

var TextView.singleLine: Boolean
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setSingleLine(v)

var View.backgroundColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setBackgroundResource(v)

var ImageView.imageResource: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR) get() = noGetter()
    set(v) = setImageResource(v)
