/*
 * Draws a wrapped surface turned by a multiple of a quarter turn and reports its size and strides
 * in the rotated frame. For 90 and 270 degrees, width and height swap, and row strides come from
 * the delegate's column strides and the reverse; for 0 and 180 degrees, the values pass through
 * unchanged. Any other Rotation constant throws RuntimeBootException, and without a delegate the
 * sizes are zero and draw does nothing.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.a.e.layout.Rotation;

/**
 * Wraps a Surface to rotate it by 90 degrees each.
 *
 */
public class RotationWrapper extends WrapperDecoration {

	/**
	 * Must not be null while a delegate is set, because a switch on a null enum throws
	 * NullPointerException.
	 */
	private Rotation rotation;

	public RotationWrapper(Surface delegate, Rotation rotation) {
		this.setDelegate(delegate);
		this.setRotation(rotation);
	}

	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}

	public void setRotation(Rotation rotation) {
		this.rotation = rotation;
	}
	
	@Override
	public int getWidth() {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			switch (rotation) {
			case DEG_000: case DEG_180:
				return delegate.getWidth();
			case DEG_090: case DEG_270:
				return delegate.getHeight();
			default:
				throw new RuntimeBootException("Rotation not implemented: " + rotation);
			}
		} else {
			return 0;
		}
	}
	
	@Override
	public int getRowStride(int index) {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			switch (rotation) {
			case DEG_000: case DEG_180:
				return delegate.getRowStride(index);
			case DEG_090: case DEG_270:
				return delegate.getColumnStride(index);
			default:
				throw new RuntimeBootException("Rotation not implemented: " + rotation);
			}
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			switch (rotation) {
			case DEG_000: case DEG_180:
				return delegate.getHeight();
			case DEG_090: case DEG_270:
				return delegate.getWidth();
			default:
				throw new RuntimeBootException("Rotation not implemented: " + rotation);
			}
		} else {
			return 0;
		}
	}
	
	@Override
	public int getColumnStride(int index) {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			switch (rotation) {
			case DEG_000: case DEG_180:
				return delegate.getColumnStride(index);
			case DEG_090: case DEG_270:
				return delegate.getRowStride(index);
			default:
				throw new RuntimeBootException("Rotation not implemented: " + rotation);
			}
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {	
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// rotate...
			painter.translate(x, y);
			// Translation to x, y is applied before the rotation is set. Each case below then
			// translates again by the box's width or height, matched to the angle.
			painter.setRotation(rotation.getRadians());
			
			// These are the sizes handed to the delegate, which draws at 0, 0 because x and y were
			// already applied through translate.
			int drawWidth;
			int drawHeight;
			switch (rotation) {
			case DEG_000:
				painter.translate(0.0f, 0.0f);
				drawWidth = width;
				drawHeight = height;
				break;
			case DEG_180:
				painter.translate(-width, -height);
				drawWidth = width;
				drawHeight = height;
				break;
			case DEG_090:
				// For quarter turns the delegate gets the swapped size, so a 100 by 50 box is
				// drawn as a 50 by 100 surface.
				painter.translate(0.0f, -width);
				drawWidth = height;
				drawHeight = width;
				break;
			case DEG_270:
				painter.translate(-height, 0.0f);
				drawWidth = height;
				drawHeight = width;
				break;
			default:
				throw new RuntimeBootException("Rotation not implemented: " + rotation);
			}
			
			// draw image...
			delegate.draw(painter, 0, 0, drawWidth, drawHeight, time);
			
			// finish drawing...
			painter.finish();
			// Pending drawing is flushed between the two finish calls, after the delegate has
			// drawn under the rotation.
			painter.flush();
			painter.finish();
		}
	}

}
