/*
 * Draws its delegate with an alpha pushed on the canvas and popped right afterwards, so the alpha
 * applies only to that delegate's drawing. Every size query passes straight through to the
 * delegate, or returns 0 when there is none. Open and close balancing is inherited from
 * DelegatingDrawable.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.pict.Drawable;

public class OpacityDrawable extends DelegatingDrawable {

	//
	// opacity drawable members
	//
	
	private int alpha;

	//
	// opacity drawable methods
	//
	
	public OpacityDrawable() {
		// initialize without delegate
		this(null);
	}
		
	/**
	 * The single-argument form stores an alpha of -1, which is passed unchanged to pushAlpha.
	 */
	public OpacityDrawable(Drawable pDrawable) {
		// initialize with &alpha;=-1
		this(pDrawable, -1);
	}
	
	public OpacityDrawable(Drawable pDrawable, int pAlpha) {
		// Runs while openCount is still 0, so no open call reaches the delegate.
		setDelegate(pDrawable);
		setAlpha(pAlpha);
	}
	
	@Override
	public Drawable getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Drawable pDrawable) {
		super.setDelegate(pDrawable);
	}
	
	public void setAlpha(int pAlpha) {
		alpha = pAlpha;
	}
	
	//
	// drawable methods
	//
	
	@Override
	public int getWidth() {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			return drawable.getWidth();
		} else {
			return 0;
		}
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			return drawable.getWidthForHeight(pHeight);
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			return drawable.getHeight();
		} else {
			return 0;
		}
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			return drawable.getHeightForWidth(pWidth);
		} else {
			return 0;
		}
	}
	
	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// get delegate
		Drawable drawable = getDelegate();
		// With no delegate nothing is pushed, which keeps every pushAlpha paired with a popAlpha.
		if (drawable != null) {			
			// apply alpha over the original one
			pCanvas.pushAlpha(alpha);
			
			// draw content
			drawable.draw(pCanvas, pX, pY, pWidth, pHeight, pScale);
			
			// got back to original
			pCanvas.popAlpha();		
		}
	}

}
