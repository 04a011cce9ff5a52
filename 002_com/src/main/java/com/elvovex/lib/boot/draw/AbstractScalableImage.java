/*
 * Gives the display size as the picture's own pixel size and derives a proportional width or
 * height for a requested other dimension.
 */
package com.elvovex.lib.boot.draw;

import com.elvovex.lib.core.pict.image.Picture;

/**
 * Base class of a scalable image.
 */
public abstract class AbstractScalableImage extends Picture implements ScalableImage {

	@Override
	public final int getDisplayWidth() {
		return this.getWidth();
	}

	@Override
	public final int getScaledWidth(int height) {
        // Integer division truncates: 100x50 at height 25 gives 100*25/50 = 50. A zero height
        // throws ArithmeticException.
        return (this.getWidth() * height / this.getHeight());
	}

	@Override
	public final int getDisplayHeight() {
		return this.getHeight();
	}

	@Override
	public final int getScaledHeight(int width) {
		return (this.getHeight() * width / this.getWidth());
	}	

}
