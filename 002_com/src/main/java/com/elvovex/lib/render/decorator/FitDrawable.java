package com.elvovex.lib.render.decorator;

import com.elvovex.lib.display.decor.WrapperDecoration;
import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.pict.Drawable;

/**
 * Decorator that caps the delegate's size to a box, keeping the delegate's aspect ratio, and never
 * reports more than the delegate's own size.
 */
public class FitDrawable extends WrapperDecoration {
	
	//
	// fit drawable members
	//

	private int boxWidth;
	private int boxHeight;
	private boolean keepRatio;
	
	//
	// fit drawable constructors
	//
	
	public FitDrawable(Drawable pDrawable, int pBoxWidth) {
		// A box height of Integer.MAX_VALUE means there is no height limit. The cross products
		// below are computed as long so that such a value cannot overflow them.
		this(pDrawable, pBoxWidth, Integer.MAX_VALUE);
	}

	public FitDrawable(Drawable pDrawable, int pBoxWidth, int pBoxHeight) {
		setDelegate(pDrawable);
		boxWidth = pBoxWidth;
		boxHeight = pBoxHeight;
		keepRatio = true;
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
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// get delegate's size
			int childWidth = drawable.getWidth();
			int childHeight = drawable.getHeight();			
			
			// calculate the ratio to use
			int drawWidth;
			// A zero child dimension would divide by zero, so the box width is used as-is in that
			// case.
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if ((long) childWidth * boxHeight >= (long) boxWidth * childHeight) {
					// check: if childWidth * boxHeight / childHeight >= boxWidth
					//        then we scale up until childWidth reaches boxWidth
					drawWidth = boxWidth;
				} else {
					// check: if childWidth * boxHeight / childHeight < boxWidth
					drawWidth = (int) ((long) boxHeight * childWidth / childHeight);  
				}
			} else {
				// no scaling
				drawWidth = boxWidth;
			}
			
			// get drawable's own constrained max size
			int maxWidth = drawable.getWidth();
			
			// apply constraint
			return drawWidth > maxWidth ? maxWidth : drawWidth;
		} else {
			return 0;
		}
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// make sure we don't produce an over-sized box
			if (pHeight > boxHeight) {
				pHeight = boxHeight;
			}
			
			// get delegate's size
			int childWidth = drawable.getWidth();
			int childHeight = drawable.getHeight();			

			// calculate the ratio to use
			int drawWidth;
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if ((long) childWidth * boxHeight >= (long) boxWidth * childHeight) {
					// check: if childWidth * boxHeight / childHeight >= boxWidth
					//        then we scale up until childWidth reaches boxWidth
					drawWidth = boxWidth;
				} else {
					// check: if childWidth * boxHeight / childHeight < boxWidth
					drawWidth = (int) ((long) boxHeight * childWidth / childHeight);  
				}
			} else {
				// no scaling
				drawWidth = boxWidth;
			}

			// get drawable's own constrained max size
			int maxWidth = drawable.getWidthForHeight(pHeight);

			// apply constraint
			return drawWidth > maxWidth ? maxWidth : drawWidth;
		} else {
			return 0;
		}
	}
	
	@Override
	public int getHeight() {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// get delegate's size
			int childWidth = drawable.getWidth();
			int childHeight = drawable.getHeight();
			
			// calculate the ratio to use
			int drawHeight;
			// Example: a 200x100 child in a 100x100 box gives 100*100 < 100*200, so the height is
			// 100*100/200 = 50.
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if ((long) childHeight * boxWidth >= (long) boxHeight * childWidth) {
					// check: if childHeight * boxWidth / childWidth >= boxHeight
					//        then we scale up until childHeight reaches boxHeight
					drawHeight = boxHeight;
				} else {
					// check: if childHeight * boxWidth / childWidth < boxHeight
					drawHeight = (int) ((long) boxWidth * childHeight / childWidth);
				}				
			} else {
				drawHeight = boxHeight;
			}

			// get drawable's own constrained max size
			int maxHeight= drawable.getHeight();
			
			// apply constraint
			return drawHeight > maxHeight ? maxHeight : drawHeight;
		} else {
			return 0;
		}
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// make sure we don't produce an over-sized box
			if (pWidth > boxWidth) {
				pWidth = boxWidth;
			}

			// get delegate's size
			int childWidth = drawable.getWidth();
			int childHeight = drawable.getHeight();
			
			// calculate the ratio to use
			int drawHeight;
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if ((long) childHeight * boxWidth >= (long) boxHeight * childWidth) {
					// check: if childHeight * boxWidth / childWidth >= boxHeight
					//        then we scale up until childHeight reaches boxHeight
					drawHeight = boxHeight;
				} else {
					// check: if childHeight * boxWidth / childWidth < boxHeight
					drawHeight = (int) ((long) boxWidth * childHeight / childWidth);
				}				
			} else {
				drawHeight = boxHeight;
			}

			// get drawable's own constrained max size
			int maxHeight= drawable.getHeightForWidth(pWidth);
			
			// apply constraint
			return drawHeight > maxHeight ? maxHeight : drawHeight;
		} else {
			return 0;
		}
	}

	/**
	 * Fitting affects only the reported size. Drawing passes the given box through unchanged.
	 */
	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// draw content
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// draw the box it fits in
			drawable.draw(pCanvas, pX, pY, pWidth, pHeight, pScale);
		}
	}
	
}
