/*
 * Draws a vector shape scaled to the requested box. While a shape is set, its size is the shape's
 * rounded width and height, floored at 1; without a shape the size is 0. Strides come from
 * Proportions applied to those two values.
 */
package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Proportions;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.emoticon.KeyboardBase;
import com.elvovex.lib.shape.Shape;
import com.elvovex.lib.math.MathUtil;

public class ImageSprite extends KeyboardBase {

	private Shape image;
	private int index;
	/**
	 * Three states: null leaves the painter's fill setting untouched, while true or false is
	 * pushed around the stroke and popped after it.
	 */
	private Boolean mirrored = null;

	public ImageSprite() {
		this(null);
	}

	public ImageSprite(Shape image) {
		this(image, -1);
	}

	public ImageSprite(Shape image, int index) {
		this.setImage(image);
		this.setIndex(index);
	}

	public void setImage(Shape image) {
		this.image = image;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public ImageSprite setMirrored(Boolean mirrored) {
		this.mirrored = mirrored;
		return this;
	}
	
	@Override
	public int getWidth() {
		if (image != null) {
			return MathUtil.max(1, MathUtil.round(image.getWidth()));
		} else {
			return 0;
		}
	}

	@Override
	public int getRowStride(int width) {
		return Proportions.proportionalValue(width, this.getWidth(), this.getHeight());
	}
	
	@Override
	public int getHeight() {
		if (image != null) {
			return MathUtil.max(1, MathUtil.round(image.getHeight()));
		} else {
			return 0;
		}
	}

	@Override
	public int getColumnStride(int height) {
		return Proportions.inverseProportionalValue(height, this.getWidth(), this.getHeight());
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long time) {
		if (image != null) {
			// These factors map shape units to the box. getWidth and getHeight are at least 1
			// while a shape is set, so neither division is by zero. For example, width 20 and w 40
			// give 2.0, and a shape left of 5 then moves the origin to x - 10.
			float xFactor = (float)w / (float)this.getWidth();
			float yFactor = (float)h / (float)this.getHeight();
			
			painter.translate(x - (image.getLeft() * xFactor), y - (image.getTop() * yFactor)); // possible left/top of shape != 0
			painter.pushScale(xFactor, yFactor);
			
			if (mirrored != null) {
				painter.pushFill(mirrored.booleanValue());
			}
			painter.strokePath(image, index);
			if (mirrored != null) {
				painter.popFill();
			}
			
			// After stroking, the painter is reset and finished so the translate and scale do not
			// carry into later drawing.
			painter.reset();
			painter.finish();
		}
	}

	/**
	 * No resource is held, so retain counting has nothing to track.
	 */
	@Override
	public void retain() {
		// ignore
	}

	@Override
	public void release() {
		// ignore
	}

}
