/*
 * Draws a vertical column of letters, each centred in an equal-height band, and reports touches on
 * those bands. updateLetters replaces the letter map and clears the hit rectangles. onDraw
 * rebuilds one Rect per letter, and onTouchEvent hit-tests those Rects, so touches register only
 * after a draw.
 */
package com.jalrarix.rent.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.SizeUtils

class LetterView : View {
    var listener: OnLetterChangedListerner? = null
    private var height1: Int = 0
    private var width1: Int = 0
    interface OnLetterChangedListerner {
        fun letterChanged(position: Int)
    }

    /**
     * Keys are the drawn labels in insertion order; values are the positions passed to the
     * listener.
     */
    private val letters: LinkedHashMap<String, Int> by lazy { linkedMapOf<String, Int>() }

    private val rects: LinkedHashMap<String, Rect> by lazy { linkedMapOf<String, Rect>() }

        private val paint by lazy { Paint().apply {
            isAntiAlias = true
            color = Color.parseColor("#FF5C35")
            textSize = SizeUtils.dp2px(12f).toFloat()
        } }

    constructor(context: Context):this(context,null)
    constructor(context: Context, attributeSet: AttributeSet?):this(context,attributeSet,0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr:Int):super(context, attributeSet, defStyleAttr)


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height1 = measuredHeight
        width1 = measuredWidth
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (letters.size > 0) {
            // Integer division gives equal bands: 260 px over 26 letters gives 10 px, so index 3
            // spans 30 to 40.
            val height = measuredHeight / letters.size
            letters.entries.mapIndexed { index, entry ->
                val rect =
                    Rect(0, height * index, width1, height * (index + 1))

                rects[entry.key] = rect

                val fontMetrics = paint!!.fontMetrics
                // Half the font's full height minus its bottom puts the text's vertical middle on
                // centerY.
                val baseLineY: Float =
                    ((fontMetrics.bottom - fontMetrics.top) / 2
                            - fontMetrics.bottom
                            + rect.centerY()) //计算文字在rect中的baseline
                canvas?.drawText(
                    entry.key, rect.centerX()
                        .toFloat(), baseLineY, paint!!
                )
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // Only press and drag select; lifting reports nothing.
        if (event!!.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            rects.entries.forEach {
                // Rect.contains excludes the bottom edge, so a shared boundary belongs to the
                // lower band only.
                if(it.value.contains(event.x.toInt(), event.y.toInt())){
                    listener?.letterChanged(letters[it.key]!!)
                }
            }
        }
        // Consuming every event keeps later MOVE events coming here.
        return true
    }

    fun updateLetters(letters: LinkedHashMap<String, Int>) {
        this.letters.clear()
        this.letters.putAll(letters)
        rects.clear()
        invalidate()
    }

}
