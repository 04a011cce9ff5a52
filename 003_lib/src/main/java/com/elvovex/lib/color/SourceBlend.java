/*
 * Ignores the destination and returns the source colour, replacing the pixel outright.
 */
package com.elvovex.lib.color;

class SourceBlend implements BlendMode {

	@Override
	public int blend(int srcARGB, int dstARGB) {
		return srcARGB;
	}
	
}
