package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;

/**
 * A surface scaler to scale another surface. 
 *
 */
public class ScaleWrapper extends WrapperDecoration {

	private float scale;

	public ScaleWrapper(Surface delegate, float scale) {
		this.setDelegate(delegate);
		this.scale = scale;
	}

	@Override
	public Surface getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Surface delegate) {
		super.setDelegate(delegate);
	}
	
	@Override
	public int getWidth() {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// Sizes are the delegate's sizes times the scale, rounded, e.g. 10 * 1.5 gives 15.
			return MathUtil.round(delegate.getWidth() * scale);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getRowStride(int index) {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// The index is mapped back into delegate space by dividing by the scale, and the
			// stride found there is scaled up again.
			return MathUtil.round(delegate.getRowStride(MathUtil.round((float)index / scale)) * scale);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			return MathUtil.round(delegate.getHeight() * scale);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getColumnStride(int index) {
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			return MathUtil.round(delegate.getColumnStride(MathUtil.round((float)index / scale)) * scale);
		} else {
			return 0;
		}
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {	
		Surface delegate = this.getDelegate();
		if (delegate != null) {
			// scale this surface around its top-left corner, so it stays at x, y
			painter.pushScaleAround(scale, x, y);
			// The delegate gets the area divided by the scale, e.g. 30 / 1.5 gives 20, while the
			// scale value itself goes to pushScaleAround.
			delegate.draw(painter, x, y, MathUtil.round((float)width / scale), MathUtil.round((float)height / scale), time);
			// The painter is reset after drawing so the value set above does not carry over to
			// later drawing.
			painter.reset();
		}
	}

}
