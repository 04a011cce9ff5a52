/*
 * Effect that lowers text alpha by up to strength and then restores it over duration milliseconds,
 * one frame per 50 ms.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;

public final class Fade extends Effect {

	private final float strength;
	private final long duration;
	
	private Fade(float strength, long duration) {
		super(50L);
		this.strength = strength;
		this.duration = duration;
	}
	
	public static Fade create(float strength, long duration) {
		return new Fade(strength, duration);
	}
	
	@Override
	public int frameCount(CharSequence text) {
		return MathUtil.max(2, (int)(duration / 50L));
	}

	@Override
	public int tint(int color, int i, int frameCount, CharSequence text, int charIndex) {
		int frame = frameCount / 2;
		if (i >= frame) {
			i = frameCount - i;
		}
		
		// With 20 frames, i=15 mirrors to 5, so t=0.5; strength 0.8 then scales alpha by 0.6. When
		// t=0, alpha is unchanged.
		return ArgbColors.scaleAlpha(color, 1.0f - MathUtil.clamp((float)i / frame, 0.0f, 1.0f) * strength);
	}
	
}
