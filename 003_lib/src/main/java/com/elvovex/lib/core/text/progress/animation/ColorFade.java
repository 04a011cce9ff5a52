/*
 * Effect that blends the text colour toward targetColor and back over duration milliseconds, one
 * frame per 50 ms.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;

public final class ColorFade extends Effect {

	private final int targetColor;
	private final long duration;
	
	private ColorFade(int targetColor, long duration) {
		super(50L);
		this.targetColor = targetColor;
		this.duration = duration;
	}
	
	public static ColorFade create(int targetColor, long duration) {
		return new ColorFade(targetColor, duration);
	}
	
	@Override
	public int frameCount(CharSequence text) {
		// At least two frames; a duration of 1000 gives 20.
		return MathUtil.max(2, (int)(duration / 50L));
	}

	@Override
	public int tint(int color, int i, int frameCount, CharSequence text, int charIndex) {
		int frame = frameCount / 2;
		// The second half is mirrored: with 20 frames, i=15 becomes 5, giving weight 0.5. Negative
		// delay indices clamp to 0.
		if (i >= frame) {
			i = frameCount - i;
		}
		
		return ArgbColors.lerp(MathUtil.clamp((float)i / frame, 0.0f, 1.0f), color, targetColor);
	}
	
}
