/*
 * Reports a fixed width and height set at construction, whatever the delegate's size or the
 * constraint passed in, and draws the delegate into the caller's box unchanged. Open and close
 * balancing comes from DelegatingDrawable.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.pict.Drawable;

public class SizedDrawable extends DelegatingDrawable {
	
	//
	// sized drawable members
	//
	
	private int width;
	private int height;

	//
	// sized drawable constructors
	//
	
	public SizedDrawable(int pWidth, int pHeight) {
		// Without a delegate it only reserves space, and draw paints nothing.
		this(pWidth, pHeight, null);
	}
	
	public SizedDrawable(int pWidth, int pHeight, Drawable pDrawable) {
		setDelegate(pDrawable);
		width = pWidth;
		height = pHeight;
	}
	
	@Override
	public Drawable getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Drawable pDrawable) {
		super.setDelegate(pDrawable);
	}

	//
	// drawable methods
	//
	
	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		// The height argument is ignored, so the answer never adapts to a constraint.
		return width;
	}
	
	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		return height;
	}

	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// draw content
		Drawable content = getDelegate();
		if (content != null) {
			content.draw(pCanvas, pX, pY, pWidth, pHeight, pScale);
		}
	}
	
}
