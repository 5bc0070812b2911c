/*
 * Draws a ring chart whose slices follow the item list in order, clockwise from twelve o'clock.
 * Each slice sweeps its widget's share of 360 degrees. onDraw strokes each arc on a circle midway
 * between the hole and the outer radius, then writes each label at its arc's middle. onTouchEvent
 * turns a release point into the same clockwise angle and walks the same sweeps to find the slice.
 * The setters do not redraw by themselves.
 */
package com.jalrarix.rent.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A ring chart: each item a slice as large as its share of all items' widgets, its text written
 * on it. Tapping a slice reports its item.
 */
class PieChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * type names the slice, text is written on it, widget is its weight.
     */
    class ItemType(val type: String, val text: String, val widget: Int, val color: Int, val index: Int)

    interface OnPieClickListener {
        fun pieClick(type: ItemType)
    }

    private val items = ArrayList<ItemType>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var innerRadius = 0f
    private var textPadding = 0
    private var listener: OnPieClickListener? = null

    /** The hole's radius as a fraction of the ring's. */
    fun setInnerRadius(innerRadius: Float) {
        this.innerRadius = innerRadius
    }

    fun setItemTextSize(size: Int) {
        paint.textSize = size.toFloat()
    }

    fun setTextPadding(padding: Int) {
        textPadding = padding
    }

    fun removeAllItem() = items.clear()

    fun addItemType(item: ItemType) {
        items.add(item)
    }

    fun setOnPieClickListener(listener: OnPieClickListener) {
        this.listener = listener
    }

    /**
     * textPadding shrinks the ring inside the view's shorter side.
     */
    private fun radius() = min(width, height) / 2f - textPadding

    /** Each slice's sweep in degrees, clockwise from the top. */
    private fun sweeps(): List<Float> {
        val total = items.sumOf { it.widget }.toFloat()
        // With a zero total every sweep is 0 and nothing is drawn. For example, widgets 1, 1 and 2
        // sweep 90, 90 and 180 degrees.
        return items.map { if (total > 0) it.widget * 360f / total else 0f }
    }

    override fun onDraw(canvas: Canvas) {
        val r = radius()
        val cx = width / 2f
        val cy = height / 2f
        var start = -90f
        paint.style = Paint.Style.STROKE
        // A stroke is centred on its path, so a width of r·(1−innerRadius) on the circle of radius
        // mid covers exactly innerRadius·r to r. For example, r 100 with innerRadius 0.5 gives a
        // 50px band drawn at radius 75.
        paint.strokeWidth = r * (1 - innerRadius)
        val mid = r * (1 + innerRadius) / 2
        val oval = RectF(cx - mid, cy - mid, cx + mid, cy + mid)
        sweeps().forEachIndexed { i, sweep ->
            paint.color = items[i].color
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
        start = -90f
        paint.style = Paint.Style.FILL
        // Every label is white and centred on the middle of its band.
        paint.color = 0xFFFFFFFF.toInt()
        paint.textAlign = Paint.Align.CENTER
        sweeps().forEachIndexed { i, sweep ->
            val angle = Math.toRadians((start + sweep / 2).toDouble())
            // Zero-width slices get no label.
            if (sweep > 0) canvas.drawText(items[i].text, cx + mid * cos(angle).toFloat(), cy + mid * sin(angle).toFloat(), paint)
            start += sweep
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val dx = event.x - width / 2f
            val dy = event.y - height / 2f
            val distance = hypot(dx, dy)
            // Only a release inside the band counts, using the same radii as the drawing.
            if (distance <= radius() && distance >= radius() * innerRadius) {
                // degrees clockwise from the top, as the slices are laid
                var angle = Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() + 90f
                // atan2 plus 90 runs from -90 to 270, and wrapping the negatives gives 0 to 360
                // clockwise from the top. For example, a tap straight to the left gives 180+90 =
                // 270.
                if (angle < 0) angle += 360f
                var end = 0f
                sweeps().forEachIndexed { i, sweep ->
                    end += sweep
                    // Reports the first slice whose running end passes the angle. With no items,
                    // or a zero total, no slice is found.
                    if (angle < end) {
                        listener?.pieClick(items[i])
                        return true
                    }
                }
            }
        }
        // Every event is consumed, including ACTION_DOWN, so the ACTION_UP that ends a press still
        // arrives here.
        return true
    }
}
