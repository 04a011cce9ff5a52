/*
 * Wraps another blend mode and, after it runs, copies back the destination byte of each channel
 * whose flag is false, so only flagged channels take the blended value.
 */
package com.elvovex.lib.color;

/**
 * Blends ONLY the selected channels of this blend mode.
 */
public final class ChannelMaskBlend implements BlendMode {

	private final BlendMode base;
	private final boolean keepAlpha;
	private final boolean keepRed;
	private final boolean keepGreen;
	private final boolean keepBlue;
	
	public ChannelMaskBlend(BlendMode blend, boolean alpha, boolean red, boolean green, boolean blue) {
		base = blend;
		keepAlpha = alpha;
		keepRed = red;
		keepGreen = green;
		keepBlue = blue;
	}
	
	@Override
	public int blend(int srcARGB, int dstARGB) {
		int result = base.blend(srcARGB, dstARGB);
		// Each mask clears one byte of the result and refills it from dstARGB; with all four flags
		// false the result equals dstARGB.
		if (!keepAlpha) result = (result & 0x00ffffff) | (dstARGB & 0xff000000);
		if (!keepRed) result = (result & 0xff00ffff) | (dstARGB & 0x00ff0000);
		if (!keepGreen) result = (result & 0xffff00ff) | (dstARGB & 0x0000ff00);
		if (!keepBlue) result = (result & 0xffffff00) | (dstARGB & 0x000000ff);
		return result;
	}

}
