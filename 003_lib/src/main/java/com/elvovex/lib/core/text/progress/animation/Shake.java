/*
 * Effect that jolts the characters near the current frame position, with one frame per character
 * at 50 ms each. Every offset is scaled by fade over a cyclic distance of 3, so the bump travels
 * along the text and wraps around. Left and right spacing shrink, while top and bottom grow.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;

public final class Shake extends Effect {

	private Shake() {
		super(50L);
	}
	
	public static Shake create() {
		return new Shake();
	}
	
	@Override
	public int frameCount(CharSequence text) {
		return text.length();
	}
	
	private float unit(TextRenderer renderer) {
		return renderer.get() / 14.0f;
	}

	@Override
	public float adjustLeft(float left, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		int size = 3; // how far we jump away
		// At distance 1, fade is 1-1/3 ≈ 0.67, so left spacing shrinks by 0.67 units. Characters 4
		// or more steps away are unchanged.
		return left - fade(i, frameCount, charIndex, size) * unit(renderer);
	}
	
	@Override
	public float adjustRight(float right, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		int size = 3; // how far we jump away
		return right - fade(i, frameCount, charIndex, size) * unit(renderer);
	}
	
	@Override
	public float adjustTop(float top, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		int size = 3; // how far we jump away
		// Vertical offsets use twice the unit and are added, whereas the horizontal ones are
		// subtracted.
		return top + fade(i, frameCount, charIndex, size) * unit(renderer) * 2;
	}
	
	@Override
	public float adjustBottom(float bottom, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		int size = 3; // how far we jump away
		return bottom + fade(i, frameCount, charIndex, size) * unit(renderer) * 2;
	}
	
}
