/*
 * Effect that moves a highlight along the text, one character per 50 ms frame.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.color.ArgbColors;

public final class Highlight extends Effect {

	private final int targetColor;
	
	private Highlight(int targetColor) {
		super(50L);
		this.targetColor = targetColor;
	}
	
	public static Highlight create(int targetColor) {
		return new Highlight(targetColor);
	}
	
	@Override
	public int frameCount(CharSequence text) {
		return text.length();
	}
	
	@Override
	public int tint(int color, int i, int frameCount, CharSequence text, int charIndex) {
		// fade is 1 at the frame's own character and falls linearly to 0 at cyclic distance 5.
		return ArgbColors.lerp(fade(i, frameCount, charIndex, 5), color, targetColor);
	}
	
	@Override
	public boolean showSuperscript(boolean superscript, int i, int frameCount, CharSequence text, int charIndex) {
		// Distance 2 gives 0.6 and forces superscript; distance 3 gives 0.4 and keeps the
		// underlying flag.
		return (fade(i, frameCount, charIndex, 5) >= 0.5f) || superscript;
	}
	
}
