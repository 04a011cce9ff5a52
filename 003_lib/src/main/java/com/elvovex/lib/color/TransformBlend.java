/*
 * Passes only the source colour through a PixelFilter, then hands it with the untouched
 * destination to a wrapped blend mode, combining both into one BlendMode.
 */
package com.elvovex.lib.color;

public final class TransformBlend implements BlendMode {

	private final BlendMode blend;
	private final PixelFilter transform;
	
	public TransformBlend(BlendMode blend, PixelFilter transform) {
		this.blend = blend;
		this.transform = transform;
	}
	
	@Override
	public int blend(int srcARGB, int dstARGB) {
		return blend.blend(transform.filterPixel(srcARGB), dstARGB);
	}

}
