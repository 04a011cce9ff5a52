/*
 * Exposes the saturating per-channel sum from ArgbColors.add as a blend mode.
 */
package com.elvovex.lib.color;

class AddBlend implements BlendMode {

	@Override
	public int blend(int srcARGB, int dstARGB) {
		return ArgbColors.add(srcARGB, dstARGB);
	}
	
}
