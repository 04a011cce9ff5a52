package com.elvovex.lib.core.graphics.image;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.core.graphics.geom.Flip;

/**
 * Draws another surface mirrored along the given axis, in the same bounds.
 */
public class FlippedImage extends AbstractSurface {

	private final Surface image;
	private final Flip flip;

	public FlippedImage(Surface image, Flip flip) {
		this.image = image;
		this.flip = flip;
	}

	@Override
	public void draw(Painter painter, int x, int y, int w, int h, long style) {
		// scale by -1 around the center of the bounds, so the mirror lands in the same place
		painter.pushScaleAround(-1f, 1f, x + w / 2f, y + h / 2f);
		image.draw(painter, x, y, w, h, style);
		painter.reset();
	}

	@Override
	public int getWidth() {
		return image.getWidth();
	}

	@Override
	public int getRowStride(int level) {
		return image.getRowStride(level);
	}

	@Override
	public int getHeight() {
		return image.getHeight();
	}

	@Override
	public int getColumnStride(int level) {
		return image.getColumnStride(level);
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
