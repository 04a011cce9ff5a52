/*
 * Draws its delegate turned by one of the Rotation values. For DEG_000 and DEG_180 sizes pass
 * through unchanged. For DEG_090 and DEG_270 width and height swap, and constrained queries call
 * the delegate's opposite query, so width-for-height becomes the delegate's height-for-width.
 * Drawing translates to the box corner, rotates, shifts the origin case by case, draws the
 * delegate at 0, 0 with swapped dimensions where needed, then pops the transforms. Open and close
 * balancing comes from DelegatingDrawable.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.pict.Drawable;
import com.elvovex.lib.render.draw.pict.transform.Rotation;

public class RotatedDrawable extends DelegatingDrawable {
	
	//
	// rotated drawable members
	//
	
	private Rotation rotation;

	//
	// rotated drawable methods
	//
	
	public RotatedDrawable(Drawable pDrawable, Rotation pRotation) {
		setDelegate(pDrawable);
		// A null rotation is stored as given; any size query or draw with a delegate then throws
		// NullPointerException, since a switch on a null enum does.
		setRotation(pRotation);
		
	}

	@Override
	public Drawable getDelegate() {
		return super.getDelegate();
	}

	@Override
	public void setDelegate(Drawable pDrawable) {
		super.setDelegate(pDrawable);
	}
	
	public void setRotation(Rotation pRotation) {
		rotation = pRotation;
	}
	
	@Override
	public int getWidth() {
		// get content
		Drawable content = getDelegate();
		if (content != null) {
			// check rotation
			switch (rotation) {
			case DEG_000:
			case DEG_180:
				// same size 
				return content.getWidth();
			case DEG_090:
			case DEG_270:
				// swapped
				return content.getHeight();
			default:
				// Reached only for a Rotation constant other than the four handled cases.
				throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// empty
			return 0;
		}
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		// get content
		Drawable content = getDelegate();
		if (content != null) {
			// check rotation
			switch (rotation) {
			case DEG_000:
			case DEG_180:
				// same size 
				return content.getWidthForHeight(pHeight);
			case DEG_090:
			case DEG_270:
				// swapped
				return content.getHeightForWidth(pHeight);
			default:
				throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// empty
			return 0;
		}
	}

	@Override
	public int getHeight() {
		// get content
		Drawable content = getDelegate();
		if (content != null) {
			// check rotation
			switch (rotation) {
			case DEG_000:
			case DEG_180:
				// same size 
				return content.getHeight();
			case DEG_090:
			case DEG_270:
				// swapped
				return content.getWidth();
			default:
				throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// empty
			return 0;
		}
	}
	
	@Override
	public int getHeightForWidth(int pWidth) {
		// get content
		Drawable content = getDelegate();
		if (content != null) {
			// check rotation
			switch (rotation) {
			case DEG_000:
			case DEG_180:
				// same size 
				return content.getHeightForWidth(pWidth);
			case DEG_090:
			case DEG_270:
				// swapped
				return content.getWidthForHeight(pWidth);
			default:
				throw new RuntimeException("Rotation not implemented: " + rotation);
			}
		} else {
			// empty
			return 0;
		}
	}
	
	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// get content
		Drawable content = getDelegate();
		if (content != null) {
			// canvas offset
			pCanvas.translate(pX, pY);
			// rotate properly
			int contentWidth;
			int contentHeight;
			// The rotation is applied before the per-case shift and before the content draws.
			pCanvas.rotate(rotation.getAngle());
			switch (rotation) {
			case DEG_000:
				pCanvas.offset(0.0F, 0.0F);
				contentWidth = pWidth;
				contentHeight = pHeight;
				break;
			case DEG_180:
				pCanvas.translate(-pWidth, -pHeight);
				contentWidth = pWidth;
				contentHeight = pHeight;
				break;
			case DEG_090:
				// For a 300 by 100 box the shift is (0, -300) and the content is laid out 100 wide
				// by 300 tall.
				pCanvas.offset(0.0F, -pWidth);
				contentWidth = pHeight;
				contentHeight = pWidth;
				break;
			case DEG_270:
				// For the same 300 by 100 box the shift is (-100, 0), with the same swapped 100 by
				// 300 content size.
				pCanvas.offset(-pHeight, 0.0F);
				contentWidth = pHeight;
				contentHeight = pWidth;
				break;
			default:
				throw new RuntimeException("Rotation not implemented: " + rotation);
			}
			// draw content
			content.draw(pCanvas, 0, 0, contentWidth, contentHeight, pScale);
			// revert
			pCanvas.popTranslation();
			pCanvas.popRotation();
			pCanvas.popTranslation();
		}
	}

}
