package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A stroke picker which can be used to wrap another surface. 
 *
 */
public class StrokeWrapper extends WrapperDecoration {

	/**
	 * The value is handed to the painter's pushTint as is; the one-argument constructor uses
	 * 0xFFFFFFFF.
	 */
	private int strokeWidth;
	
	public StrokeWrapper() {
		this(null);
	}

	public StrokeWrapper(Surface delegate) {
		// An all-bits value is the default when only a delegate is given.
		this(delegate, 0xFFFFFFFF);
	}
	
	public StrokeWrapper(Surface delegate, int strokeWidth) {
		this.setDelegate(delegate);
		this.setStrokeWidth(strokeWidth);
	}

	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public int getStrokeWidth() {
		return strokeWidth;
	}
	
	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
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
		// Without a delegate, neither pushTint nor popState is called.
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// set brush color
			painter.pushTint(this.getStrokeWidth());
			
			// draw surface
			delegate.draw(painter, x, y, width, height, time);
			
			// popState runs after every draw that had a delegate, pairing with the call above.
			painter.popState();
		}
	}

}
