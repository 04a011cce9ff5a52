/*
 * Gives paints a width, height and strides of zero for every index, and makes retain and release
 * do nothing, so a subclass only has to supply draw.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.emoticon.KeyboardBase;

/**
 * Base class for paints without a preferred size.
 *
 */
public abstract class AbstractPaint extends KeyboardBase {

	protected AbstractPaint() {
	}

	@Override
	public int getWidth() {
		return 0;
	}
	
	@Override
	public int getRowStride(int index) {
		return 0;
	}
	
	@Override
	public int getHeight() {
		return 0;
	}
	
	@Override
	public int getColumnStride(int index) {
		return 0;
	}
	
	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}
	
}
