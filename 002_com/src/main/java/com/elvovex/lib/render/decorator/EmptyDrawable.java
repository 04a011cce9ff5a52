/*
 * Shared singleton element that draws nothing, answers zero to every size query and ignores open
 * and close.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.element.AbstractElement;

public final class EmptyDrawable extends AbstractElement {

	//
	// empty drawable constants
	//
	
	/** Empty drawable constant. */
	public static final EmptyDrawable EMPTY = new EmptyDrawable();

	//
	// empty drawable methods
	//
	
	private EmptyDrawable() {
	}

	/**
	 * A zero size never raises the result of a container that takes the largest child size, such
	 * as GroupDrawable.
	 */
	@Override
	public int getWidth() {
		return 0;
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		return 0;
	}
	
	@Override
	public int getHeight() {
		return 0;
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		return 0;
	}

	/**
	 * Paints nothing, even for a non-empty box.
	 */
	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// do nothing
	}

	@Override
	public void open() {
		// do nothing
	}

	@Override
	public void close() {
		// do nothing
	}

}
