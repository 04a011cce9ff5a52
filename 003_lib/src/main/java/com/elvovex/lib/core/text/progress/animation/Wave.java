/*
 * Effect that widens the right spacing of characters in an 11-frame wave, stepping every 50 ms.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.math.MathUtil;

public final class Wave extends Effect {

	private Wave() {
		super(50L);
	}
	
	public static Wave create() {
		return new Wave();
	}
	
	@Override
	public int frameCount(CharSequence text) {
		return 11;
	}

	@Override
	public float adjustRight(float right, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		if (i < 0) return right;
		
		int size = frameCount(text);
		// Raising to the 8th power keeps the bump narrow: phase 5 gives sin(5π/11)^8 ≈ 0.92 and
		// phase 0 gives 0.
		float value = MathUtil.pow(MathUtil.sin((float)MathUtil.remainder(charIndex + i, size) / size * (float)Math.PI), 8.0f);
		return right + renderer.get()/32f * value;
	}
	
}
