/*
 * Draws a wrapped surface with an optional blend type set on the painter first, and forwards
 * width, height and strides to the delegate, or reports zero without one. Reference counting of
 * the delegate is handled by WrapperDecoration through setDelegate.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Blend;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A brush picker which can be used to wrap another surface. 
 *
 */
public class BrushWrapper extends WrapperDecoration {

	/**
	 * May be null, in which case draw leaves the painter's blend type alone and does not call
	 * present.
	 */
	private Blend brush;
	
	public BrushWrapper() {
		this(null);
	}

	public BrushWrapper(Surface delegate) {
		this(delegate, null);
	}
	
	public BrushWrapper(Surface delegate, Blend brush) {
		this.setDelegate(delegate);
		this.setBrush(brush);
	}

	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public void setBrush(Blend brush) {
		this.brush = brush;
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
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// set brush color
			if (brush != null) {
				// Set before the delegate draws, so that its output uses this blend type.
				painter.setBlendType(brush);
			}
			
			// draw surface
			delegate.draw(painter, x, y, width, height, time);
			
			if (brush != null) {
				// Called only when a brush was set, and only after the delegate has drawn under
				// it.
				painter.present();
			}
		}
	}

}
