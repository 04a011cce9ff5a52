/*
 * Plugs ArgbColors.screen, the product of both colours added to the destination, into BlendMode.
 */
package com.elvovex.lib.color;

class ScreenBlend implements BlendMode {

	@Override
	public int blend(int srcARGB, int dstARGB) {
		return ArgbColors.screen(srcARGB, dstARGB);
	}
	
}
