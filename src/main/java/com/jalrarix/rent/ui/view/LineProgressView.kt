/*
 * Draws one round-capped horizontal line through the vertical centre, inset by marginStart and
 * marginEnd. init reads the four values from XML, and onDraw copies the public fields into the
 * paint on each draw, so changes show after invalidate.
 */
package com.jalrarix.rent.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.jalrarix.rent.R

class LineProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    private val paint by lazy { Paint() }

    var color = 0
    var strokeWidth = 0f
    var marginStart = 0f
    var marginEnd = 0f

    init {
        // Values are read by index, so these indices must match the order of
        // LineProgressViewAttrs.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.LineProgressViewAttrs
        )

        // Absent attributes default to 0, which gives a transparent colour and no inset.
        color = typedArray.getColor(
            0,
            0
        )

        strokeWidth = typedArray.getDimensionPixelSize(
            3,
            0
        ).toFloat()

        marginStart = typedArray.getDimensionPixelSize(
            2,
            0
        ).toFloat()

        marginEnd = typedArray.getDimensionPixelSize(
            1,
            0
        ).toFloat()

        typedArray.recycle()

        paint.apply {
            isAntiAlias = true
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.apply {
            color = this@LineProgressView.color
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = this@LineProgressView.strokeWidth
            // Round caps reach half the stroke width past each end point.
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }

        // With width 300 and insets 20 and 40, the line runs from x 20 to x 260.
        canvas.drawLine(
            marginStart,
            height.toFloat() / 2f,
            width - marginEnd,
            height / 2f,
            paint
        )
    }
}
