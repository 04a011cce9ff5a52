/*
 * Plugs straight-alpha source-over compositing from ArgbColors.compositeOver into BlendMode.
 */
package com.elvovex.lib.color;

class SourceOverBlend implements BlendMode {

	@Override
	public int blend(int srcARGB, int dstARGB) {
		return ArgbColors.compositeOver(srcARGB, dstARGB);
	}
	
}
