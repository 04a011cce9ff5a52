package com.elvovex.lib.boot.draw;

import com.elvovex.lib.boot.graphics.render.base.Drawable;
import com.elvovex.lib.core.pict.image.Scalable;

/**
 * A sized image that can be scaled and drawn.
 */
public interface ScalableImage extends Scalable, Drawable, Sized {

	/** Default scale mode. */
	public final ScaleMode DEFAULT_SCALE_MODE = ScaleMode.SMOOTH;
	
}
