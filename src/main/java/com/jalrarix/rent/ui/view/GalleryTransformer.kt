package com.jalrarix.rent.ui.view

import android.view.View
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer
import kotlin.math.abs
import kotlin.math.min

/**
 * Gallery look for a DiscreteScrollView: the centred item is full size and raised; items beside it
 * shrink towards minScale, sink towards minElevation and are pulled together by overlapDistance.
 */
class GalleryTransformer private constructor(
    private val minScale: Float,
    private val maxElevation: Float,
    private val minElevation: Float,
    private val overlapDistance: Float
) : DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        val closeness = 1 - min(abs(position), 1f)
        val scale = minScale + (1 - minScale) * closeness
        item.scaleX = scale
        item.scaleY = scale
        item.elevation = minElevation + (maxElevation - minElevation) * closeness
        item.translationX = -position * overlapDistance
    }

    class Builder {
        private var minScale = 0.8f
        private var maxElevation = 0f
        private var minElevation = 0f
        private var overlapDistance = 0f

        fun setMinScale(scale: Float) = apply { minScale = scale }

        fun setElevation(max: Int, min: Int) = apply {
            maxElevation = max.toFloat()
            minElevation = min.toFloat()
        }

        fun setOverlapDistance(distance: Int) = apply { overlapDistance = distance.toFloat() }

        fun build() = GalleryTransformer(minScale, maxElevation, minElevation, overlapDistance)
    }
}
