/*
 * Draws a wrapped surface through an Animatable effect, which returns the surface that is actually
 * drawn for the given time and area. Width, height and strides are forwarded unchanged to the
 * delegate, or are zero without one, so the effect never alters the reported size.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.animation.tween.Tween;

/**
 * A wrapper to apply a transition effect while drawing.
 *
 */
public class EffectWrapper extends WrapperDecoration {

	private Animatable effect; // null draws the delegate as is
	/**
	 * Never changed after construction, so transform always receives offsets of zero.
	 */
	private int offsetX, offsetY;
	
	public EffectWrapper() {
		this(null);
	}
	
	public EffectWrapper(Surface delegate) {
		// Defaults to Tween.IDENTITY rather than null, so the effect path is taken unless null is
		// set explicitly.
		this(delegate, Tween.IDENTITY);
	}
	
	public EffectWrapper(Surface delegate, Animatable effect) {
		// init
		this.setDelegate(delegate);
		this.setEffect(effect);
		this.offsetX = 0;
		this.offsetY = 0;
	}

	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public void setEffect(Animatable effect) {
		this.effect = effect;
	}
	
	@Override
	public int getWidth() {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			return delegate.getWidth();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getRowStride(int index) {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			return delegate.getRowStride(index);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			return delegate.getHeight();
		} else {
			return 0;
		}
	}
	
	@Override
	public int getColumnStride(int index) {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			return delegate.getColumnStride(index);
		} else {
			return 0;
		}
	}
	
	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// apply painting...
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			Surface transform;
			if (effect != null) {
				// The area's width and height are passed twice, once after the time and again
				// after x and y, along with the offsets. The surface returned is then drawn in the
				// same area.
				transform = effect.transform(delegate, time, width, height, x, y, width, height, offsetX, offsetY);
			} else {
				transform = delegate;
			}

			// draw effect
			transform.draw(painter, x, y, width, height, time);
		}
	}

}
