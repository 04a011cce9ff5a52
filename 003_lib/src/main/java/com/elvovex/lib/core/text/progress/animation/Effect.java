package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.a.e.text.CharWidths;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.math.MathUtil;

/**
 * A framework for expressing visual effects in a way that you don't
 * have to differentiate between text rendering and GUI rendering.
 */
public abstract class Effect {

	/**
	 * Duration of one animation frame; it becomes the IntervalClock interval of a TextAnimation.
	 */
	private final long period;
	
	protected Effect(long period) {
		this.period = period;
	}

	public final long getPeriod() {
		return period;
	}
	
	/**
	 * Number of frames in one cycle. The index i passed to the hooks below ranges from 0 to
	 * frameCount-1, or is negative while the clock is in its delay.
	 */
	public abstract int frameCount(CharSequence text);
	
	public int tint(int color, int i, int frameCount, CharSequence text, int charIndex) {
		return color;
	}
	
	public float adjustLeft(float left, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		return left;
	}
	
	public float adjustRight(float right, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		return right;
	}
	
	public float adjustTop(float top, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		return top;
	}
	
	public float adjustBottom(float bottom, int i, int frameCount, CharSequence text, int charIndex, TextRenderer renderer, CharWidths widths) {
		return bottom;
	}
	
	public boolean showSuperscript(boolean showSuperscript, int i, int frameCount, CharSequence text, int charIndex) {
		return showSuperscript;
	}
	
	public String render(int i, CharSequence text) {
		// no effect/distortion
		return text.toString();
	}
	
	/**
	 * Gets the resulting fading for a given character.
	 */
	protected float fade(int i, int frameCount, int charIndex, int size) {
		// Distance measured around the cycle, so the glow wraps from the last character back to
		// the first.
		int d = MathUtil.cyclicDistance(i, charIndex, frameCount);
		// The value falls linearly from 1 at d=0 to 0 at d=size; with size 5, d=2 gives 0.6.
		if (d <= size) {
			// how many steps we glow brighter
			return 1 - ((float)d / size);
		} else {
			return 0;
		}
	}
	
}
