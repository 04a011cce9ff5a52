package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Scale transition of an object by a certain factor. 
 */
public final class ScaleTransition extends TimedAnimation {

	/**
	 * Scale from the left/top corner.
	 */
	private boolean fromOrigin;
	
	/**
	 * The minimum scale.
	 */
	private float minScale;
	
	/**
	 * Copies the duration, origin mode and minimum scale from the factory, then copies its easing.
	 */
	public ScaleTransition(ScaleTransitionFactory f) {
		this(f.getDuration(), f.fromOrigin, f.minScale);
		this.setEasing(f.getEasing());
	}
	
	public ScaleTransition() {
		this(1);
	}
	
	public ScaleTransition(double duration) {
		this(duration, false);
	}
	
	/**
	 * Scale transition.
	 * @param fromOrigin true if scaling from origin (left upper corner]
	 */
	public ScaleTransition(double duration, boolean fromOrigin) {
		this(duration, fromOrigin, 0);
	}

	/**
	 * Scale transition.
	 * @param fromOrigin true if scaling from origin (left upper corner]
	 * @param minScale the minimum scale to apply
	 */
	public ScaleTransition(double duration, boolean fromOrigin, float minScale) {
		super(duration);
		this.fromOrigin = fromOrigin;
		this.minScale = minScale;
	}
	
	/**
	 * The scale for the given time frame.
	 */
	private float scaleFor(float time, boolean reverse) {
		float factor;
		if (reverse) {
			factor = 1 - time;
		} else {
			factor = time;
		}
		return minScale + factor * (1 - minScale);
	}
	
	@Override
	protected boolean hasEnded(float time) {
		return false;
	}

	@Override
	protected float valueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, float extraY, boolean reverse) {
		return startX;
	}

	@Override
	protected float reverseValueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, float extraY, boolean reverse) {
		return startY;
	}
	
	@Override
	protected float getStartValue(float startTime, boolean reverse) {
		// Only origin scaling reports a changing start value; centered scaling always reports 1.
		if (this.fromOrigin) {
			return scaleFor(startTime, reverse);
		} else {
			return 1f; // no scaling
		}
	}
	
	@Override
	protected float getEndValue(float endTime, boolean reverse) {
		if (this.fromOrigin) {
			return scaleFor(endTime, reverse);
		} else {
			return 1f; // no scaling
		}
	}

	@Override
	protected void draw(float time, Painter canvas, float startX, float startY, float x, float y, float width, float height, boolean reverse) {
		float scale = scaleFor(time, reverse);
		if (!this.fromOrigin) {
			// The center includes the getX/getY offset, so scaling pivots on the middle of the
			// shifted object.
			float centerX = x + width / 2 + this.getX();
			float centerY = y + height / 2 + this.getY();
				
			// Translating, scaling and translating back scales about the center. drawEnd pops
			// these three in reverse order.
			canvas.translate(centerX, centerY);
			canvas.pushScale(scale, scale);
			canvas.translate(-centerX, -centerY);
		} else {
			canvas.pushScale(scale, scale);
		}
	}
	
	@Override
	protected void drawEnd(float time, Painter canvas, boolean reverse) {
		// The pops must mirror draw: three for center scaling and one for origin scaling. A
		// mismatch leaves the canvas transformed.
		if (!this.fromOrigin) {
		  canvas.finish();
			canvas.flush();
			canvas.finish();			
		} else {
		  canvas.flush();
		}
	}
	
}
