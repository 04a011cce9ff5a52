/*
 * Passes every size and stride query straight to the delegate, returning 0 when there is none.
 * Only draw differs: it hands the delegate the stored duration in place of the caller's time
 * argument.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * An icon which overrides the duration timer with its own.
 * 
 */
public class TimedIcon extends WrapperDecoration {

	/**
	 * Defaults to 0 through the shorter constructors. setDuration changes it for later draws.
	 */
	private long duration; // our timer duration
	
	public TimedIcon() {
		this(0); 
	}
	
	public TimedIcon(long duration) {
		this(duration, null); 
	}
	
	public TimedIcon(long duration, Surface delegate) {
		this.setDelegate(delegate);
		this.duration = duration;
	}
	
	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}
	
	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	public void setDuration(long duration) {
		this.duration = duration;
	}
	
	@Override
	public int getWidth() {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getWidth();
		}
		return 0;
	}

	@Override
	public int getRowStride(int rowWidth) {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getRowStride(rowWidth);
		}
		return 0;
	}

	@Override
	public int getHeight() {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getHeight();
		}
		return 0;
	}

	@Override
	public int getColumnStride(int columnHeight) {
		Surface content = this.getDelegate();
		if (content != null) {
			return content.getColumnStride(columnHeight);
		}
		return 0;
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		Surface content = this.getDelegate();
		if (content != null) {
			// The caller's time is dropped, so the delegate receives the same time value on every
			// draw until setDuration is called.
			content.draw(painter, x, y, w, h, this.duration);
		}
	}

}
