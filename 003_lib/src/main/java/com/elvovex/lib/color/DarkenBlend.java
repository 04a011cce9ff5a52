/*
 * Plugs ArgbColors.darkenMix into BlendMode, with the source colour first.
 */
package com.elvovex.lib.color;

class DarkenBlend implements BlendMode {

	@Override
	public int blend(int srcARGB, int dstARGB) {
		return ArgbColors.darkenMix(srcARGB, dstARGB);
	}
	
}
