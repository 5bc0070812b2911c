/*
 * Transforms items of a discrete scroll view by their distance from the centre, capped at one
 * item. Scale falls linearly from 1 to minScale, elevation falls from maxElevation to
 * minElevation, and the item shifts toward the centre by up to overlapDistance. Elevation and
 * overlap stay 0 unless set through Builder.
 */
package com.jalrarix.rent.ui.view;

import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

/**
 * 画廊式切换：居中的一项原大并浮起，两侧的按距离缩到 minScale、降低阴影，并向中间靠拢 overlapDistance。
 */
public class GalleryTransformer implements DiscreteScrollItemTransformer {

	private float minScale = 0.8f;
	private float maxElevation;
	private float minElevation;
	private float overlapDistance;

	@Override
	public void transformItem(View item, float position) {
		// For example, minScale 0.8 at position 0.5 gives scale 0.9. Beyond ±1 the item changes no
		// further.
		float distance = Math.min(1f, Math.abs(position));
		float scale = 1f - (1f - minScale) * distance;
		item.setScaleX(scale);
		item.setScaleY(scale);
		item.setElevation(maxElevation - (maxElevation - minElevation) * distance);
		// The minus sign pulls items on either side toward the centre; at position 0 signum is 0,
		// so the centred item does not move.
		item.setTranslationX(-Math.signum(position) * overlapDistance * distance);
	}

	/**
	 * build returns the same instance every time, so setter calls made after build still change a
	 * transformer already in use.
	 */
	public static class Builder {
		private final GalleryTransformer transformer = new GalleryTransformer();

		public Builder setMinScale(float minScale) {
			transformer.minScale = minScale;
			return this;
		}

		public Builder setElevation(int maxElevation, int minElevation) {
			transformer.maxElevation = maxElevation;
			transformer.minElevation = minElevation;
			return this;
		}

		public Builder setOverlapDistance(int overlapDistance) {
			transformer.overlapDistance = overlapDistance;
			return this;
		}

		public GalleryTransformer build() {
			return transformer;
		}
	}
}
