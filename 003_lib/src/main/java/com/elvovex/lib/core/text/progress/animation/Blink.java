/*
 * Two-frame effect: even frames show the normal colour and text, odd frames show the replacement
 * colour and an empty string.
 */
package com.elvovex.lib.core.text.progress.animation;

public final class Blink extends Effect {

	private final int replacement;
	
	private Blink(long duration, int replacement) {
		super(duration);
		this.replacement = replacement;
	}
	
	public static Blink create(int replacement, long duration) {
		return new Blink(duration, replacement);
	}
	
	private boolean isOn(int i) {
		// Negative indices, which getFrameIndex returns during the delay, count as on.
		return (i < 0) || (i & 1) == 0; // {0: on, 1: off, 2: on, 3: off, ...}
	}
	
	@Override
	public int frameCount(CharSequence text) {
		return 2;
	}

	@Override
	public int tint(int color, int i, int frameCount, CharSequence text, int charIndex) {
		if (isOn(i)) {
			return color;
		} else {
			return replacement;
		}
	}

	@Override
	public String render(int i, CharSequence text) {
		if (isOn(i)) {
			return super.render(i, text);
		} else {
			// don't show character
			return "";
		}
	}
	
}
