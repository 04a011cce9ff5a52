/*
 * Adapts a PictImage to the drawable interface by forwarding every size query, draw call, retain
 * and release to it, with no state of its own; EncodedPict uses it for data in a legacy image
 * format.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.base.pict.drawable.BaseDrawable;
import com.elvovex.lib.boot.core.draw.Graphics;

final class DelegatingPict extends BaseDrawable {
	
	private PictImage image;
	
	
	DelegatingPict(PictImage image) {
		this.image = image;
	}
		
		
	@Override
	public int getWidth() {
		return image.getWidth();
	}


	@Override
	public int getWidthForHeight(int height) {
		return image.getWidthForHeight(height);
	}


	@Override
	public int getHeight() {
		return image.getHeight();
	}


	@Override
	public int getHeightForWidth(int width) {
		return image.getHeightForWidth(width);
	}


	@Override
	public void draw(Graphics g, int dx, int dy, int dw, int dh, double trans) {
		image.draw(g, dx, dy, dw, dh, trans);
	}


	@Override
	public void retain() {
		image.retain();
	}


	@Override
	public void release() {
		image.release();
	}
}
