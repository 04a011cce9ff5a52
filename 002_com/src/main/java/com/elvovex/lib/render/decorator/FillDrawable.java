package com.elvovex.lib.render.decorator;

import com.elvovex.lib.display.decor.WrapperDecoration;
import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.pict.Drawable;

/**
 * Decorator that covers a box while keeping the aspect ratio. The reported size is at least the
 * delegate's own size, unlike FitDrawable, which caps it.
 */
public class FillDrawable extends WrapperDecoration {
	
	//
	// fill drawable members
	//

	private int boxWidth;
	private int boxHeight;
	private boolean keepRatio;
	
	//
	// fill content drawable constructors
	//

	public FillDrawable(Drawable pDrawable, int pBoxWidth, int pBoxHeight) {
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
			// Example: a 100x200 child in a 100x100 box gives 100*100 <= 100*200, so the width
			// stays at the box width of 100. The comparison is the reverse of the one in
			// FitDrawable.
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if (childWidth * boxHeight <= boxWidth * childHeight) {
					// check: if childWidth * boxHeight / childHeight <= boxWidth
					//        then we scale up until childWidth reaches boxWidth
					drawWidth = boxWidth;
				} else {
					// check: if childWidth * boxHeight / childHeight > boxWidth
					drawWidth = boxHeight * childWidth / childHeight;  
				}
			} else {
				// no scaling
				drawWidth = boxWidth;
			}
			
			// get drawable's own constrained max size			
			int maxWidth = drawable.getWidth();
			
			// apply constraint
			return drawWidth > maxWidth ? drawWidth : maxWidth;
		} else {
			// With no delegate the whole box is reported, not zero.
			return boxWidth;
		}
	}
	
	@Override
	public int getWidthForHeight(int pHeight) {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// get delegate's size
			int childWidth = drawable.getWidth();
			int childHeight = drawable.getHeight();			

			// calculate the ratio to use
			int drawWidth;
			// The pHeight constraint is not capped to the box here; it only reaches the delegate's
			// own query.
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if (childWidth * boxHeight <= boxWidth * childHeight) {
					// check: if childWidth * boxHeight / childHeight <= boxWidth
					//        then we scale up until childWidth reaches boxWidth
					drawWidth = boxWidth;
				} else {
					// check: if childWidth * boxHeight / childHeight > boxWidth
					drawWidth = boxHeight * childWidth / childHeight;  
				}
			} else {
				// no scaling
				drawWidth = boxWidth;
			}

			// get drawable's own constrained max size
			int maxWidth = drawable.getWidthForHeight(pHeight);

			// apply constraint
			return drawWidth > maxWidth ? drawWidth : maxWidth;
		} else {
			return boxWidth;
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
			// A zero child dimension skips the ratio step to avoid dividing by zero.
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if (childHeight * boxWidth <= boxHeight * childWidth) {
					// check: if childHeight * boxWidth / childWidth <= boxHeight
					//        then we scale up until childHeight reaches boxHeight
					drawHeight = boxHeight;
				} else {
					// check: if childHeight * boxWidth / childWidth > boxHeight
					drawHeight = boxWidth * childHeight / childWidth; 
				}				
			} else {
				drawHeight = boxHeight;
			}
			
			// get drawable's own constrained max size			
			int maxHeight = drawable.getHeight();
			
			// apply constraint
			return drawHeight > maxHeight ? drawHeight : maxHeight;
		} else {
			return boxHeight;
		}
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		Drawable drawable = getDelegate();
		if (drawable != null) {
			// get delegate's size
			int childWidth = drawable.getWidth();
			int childHeight = drawable.getHeight();			

			// calculate the ratio to use
			int drawHeight;
			if (keepRatio && (childWidth != 0) && (childHeight != 0)) {
				// find fit with smallest overlap
				if (childHeight * boxWidth <= boxHeight * childWidth) {
					// check: if childHeight * boxWidth / childWidth <= boxHeight
					//        then we scale up until childHeight reaches boxHeight
					drawHeight = boxHeight;
				} else {
					// check: if childHeight * boxWidth / childWidth > boxHeight
					drawHeight = boxWidth * childHeight / childWidth; 
				}				
			} else {
				drawHeight = boxHeight;
			}
			
			// get drawable's own constrained max size			
			int maxHeight = drawable.getHeightForWidth(pWidth);
			
			// apply constraint
			return drawHeight > maxHeight ? drawHeight : maxHeight;
		} else {
			return boxHeight;
		}
	}
	
	/**
	 * The computed fill size is used only for layout. Drawing uses the caller's box.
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
