/*
 * Shows or hides a wrapped surface depending on the time passed to draw, while width, height and
 * strides always come from the delegate, or are zero without one. The period defaults to 1000 and
 * is measured in the same unit as that time argument. Reference counting of the delegate is
 * handled by WrapperDecoration through setDelegate.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A toggle to turn on/off another surface at a specific frequency. 
 *
 */
public class BlinkWrapper extends WrapperDecoration {

	private long period;
	
	public BlinkWrapper() {
		this(null);
	}
	
	public BlinkWrapper(Surface delegate) {
		this(delegate, 1000);
	}
	
	public BlinkWrapper(Surface delegate, long period) {
		this.setDelegate(delegate);
		this.setPeriod(period);
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public long getPeriod() {
		return period;
	}
	
	public void setPeriod(long period) {
		this.period = period;
	}

	/**
	 * The size is reported even during hidden periods, so layout stays the same while the surface
	 * blinks.
	 */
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
		// only draw on even periods...
		if (delegate != null) {
			// Integer division counts the whole periods elapsed: with period 1000, time 2500 gives
			// 2 and draws, while time 1500 gives 1 and skips. A period of zero makes this division
			// throw ArithmeticException.
			if ((time / this.getPeriod()) % 2 == 0) {
				delegate.draw(painter, x, y, width, height, time);
			}
		}
	}

}
