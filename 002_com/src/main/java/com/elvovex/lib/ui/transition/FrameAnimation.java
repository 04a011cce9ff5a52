/*
 * Sets the Painter's current frame from animation progress, switching from startFrame to endFrame
 * halfway through. It never ends by itself, and its start, end and interpolated values stay fixed,
 * so only draw depends on progress.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Frame animation switches the frame of the image passed in.
 * 
 */
public final class FrameAnimation extends TimedAnimation {
	
	// private fields //
	
	private int endFrame;
	private int startFrame;
	
	// public methods //

	public FrameAnimation() {
		this(1.0);
	}

	public FrameAnimation(double duration) {
		this(duration, 0);
	}

	public FrameAnimation(double duration, int endFrame) {
		// With only an end frame given, the start frame is -1; with no arguments at all, the end
		// frame is 0.
		this(duration, endFrame, -1);
	}

	public FrameAnimation(double duration, int endFrame, int startFrame) {
		super(duration);
		this.endFrame = endFrame;
		this.startFrame = startFrame;
	}

	@Override
	protected boolean hasEnded(float value) {
		// never finishing by itself
		return false;
	}

	@Override
	protected float valueAt(float value, float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return startValue;
	}

	@Override
	protected float reverseValueAt(float value, float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return endValue;
	}
	
	@Override
	protected float getStartValue(float value, boolean reverse) {
		return 1.0f;
	}
	
	@Override
	protected float getEndValue(float value, boolean reverse) {
		return 1.0f;
	}
	
	@Override
	protected void draw(float value, Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY, boolean reverse) {
		if (reverse) {
			// reverse it
			value = 1.0f - value;
		}
		
		// switch to frame depending on value
		if (value < 0.5f) {
			canvas.setFrame(startFrame);
		} else {
			canvas.setFrame(endFrame);
		}
	}
	
	@Override
	protected void drawEnd(float value, Painter canvas, boolean reverse) {
		// undo it
		canvas.popState();
	}
	
}
