/*
 * Plugs ArgbColors.multiply, a per-channel product over 255, into BlendMode.
 */
package com.elvovex.lib.color;

class MultiplyBlend implements BlendMode {

	@Override
	public int blend(int srcARGB, int dstARGB) {
		return ArgbColors.multiply(srcARGB, dstARGB);
	}
	
}
