/*
 * Fills the whole target rectangle with one stored color int and reports zero for every size
 * query, so it takes its size entirely from the box it is drawn into.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.element.AbstractElement;

public class ColorDrawable extends AbstractElement {

	//
	// color drawable constants
	//
	
	public static final ColorDrawable BLACK = new ColorDrawable();
	
	//
	// color drawable members
	//
	
	private int color;

	//
	// color drawable methods
	//
	
	public ColorDrawable() {
		// The no-argument form, which the BLACK constant uses, stores 0xff000000.
		this(0xff000000);
	}
	
	public ColorDrawable(int pColor) {
		setColor(pColor);
	}
	
	public void setColor(int pColor) {
		color = pColor;
	}
	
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

	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// draw color
		pCanvas.fillRect(pX, pY, pWidth, pHeight, color);
	}

	/**
	 * Holds no resources, so open and close keep no count.
	 */
	@Override
	public void open() {
		// do nothing
	}

	@Override
	public void close() {
		// do nothing
	}

}
