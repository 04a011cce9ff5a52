package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.math.Hash;

/**
 * Jitters each character's left and right spacing pseudo-randomly, with a different pattern each
 * frame.
 */
public final class Scatter extends Effect {

	private Scatter() {
		super(80L);
	}
	
	public static Scatter create() {
		return new Scatter();
	}
	
	/**
	 * Odd count; r ranges from -35.5 to 34.5.
	 */
	private static final int SIZE = 71; // scattering range
	
	@Override
	public int frameCount(CharSequence text) {
		return SIZE;
	}

	@Override
	public float adjustLeft(float left, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		// A negative index means the delay phase, so no jitter is applied.
		if (i < 0) return left;
		
		int sizeX = frameCount(text);  // this is the x range
		int start = charIndex + i;
		// The hash of charIndex+i gives neighbouring characters unrelated offsets within the same
		// frame.
		float r = Hash.mixInt(start) % sizeX - sizeX/2.0f; // this is the character scattering range
		float val = r / sizeX;
		// val lies between -0.5 and 0.5, so the shift is at most 1/30 of the renderer value.
		return left + renderer.get()/15f * val;
	}
	
	@Override
	public float adjustRight(float right, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		if (i < 0) return right;
		
		int sizeX = frameCount(text);
		int start = charIndex + i + sizeX/2; // note: we are using a value 1/2 range away from the previous to get to a different pseudo-random number
		float r = Hash.mixInt(start) % sizeX - sizeX/2.0f;
		float val = r / sizeX;
		return right + renderer.get()/15f * val;
	}
	
}
