/*
 * Clock-driven styled text whose frame count, timing period and per-character styling come from an
 * Effect. styleAt hands out one shared AnimatedStyle, repointed at each character's underlying
 * style and index. When rendered, that style reads the effect, text and frame index back from this
 * object. toString lets the effect render the whole text for the current frame.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.progress.clock.IntervalClock;

public final class TextAnimation extends IntervalClock {
	
	/**
	 * Shared by every styleAt call, so a caller must use each returned style before asking for the
	 * next character.
	 */
	private final AnimatedStyle style;
	
	// the following can change
	Effect effect;
	CharSequence text;
	
	// derived
	private boolean styled;
		
	public TextAnimation(Effect effect) {
		// The effect's period becomes the clock interval, so effect must be non-null here.
		super(effect.getPeriod());
		this.effect = effect;
		this.style = new AnimatedStyle(this);
	}

	public TextAnimation withDelay(long delay) {
		return (TextAnimation)super.setDelay(delay);
	}
	
	@Override
	protected int countFrames() {
		// With no text or no effect there are no frames, and getFrameIndex then returns 0.
		if ((effect == null) || (text == null)) {
			return 0;
		} else {
			return effect.frameCount(text);
		}
	}	
	
	public TextAnimation setText(CharSequence text) {
		this.text = text;
		// Kept in step with text so that styleAt casts only when the text carries styles.
		styled = (text instanceof StyledSequence);
		return this;
	}

	@Override
	public int length() {
		if (text != null) {
			return text.length();
		} else {
			return 0;
		}
	}
	
	@Override
	public char charAt(int index) {
		return text.charAt(index);
	}

	@Override
	public Style styleAt(int index) {
		Style style;
		if (styled) {
			style = ((StyledSequence)text).styleAt(index);
		} else {
			// plain text
			style = null;
		}
		
		// apply text animation
		if (effect != null) {
			// effect specific style
			this.style.setDelegate(style);
			this.style.index = index;
			return this.style;
		} else {
			// no effect / continue with underlying style
			return style;
		}
	}

	/**
	 * Slices the text and returns a copy with the same render settings but the text replaced by this slice.
	 */
	public TextAnimation sliceText(int beginIndex, int endIndex) {
		CharSequence slice;
		if (text == null) {
			slice = null;
		} else {
			slice = text.subSequence(beginIndex, endIndex);
		}
		
		// The copy keeps offset, interval and delay, so it shows the same frame as this animation
		// at the same moment. charIndex values restart at 0 within the slice.
		TextAnimation anim = new TextAnimation(effect);
		anim.setOffset(getOffset());
		anim.setInterval(getInterval());
		anim.withDelay(getDelay());
		anim.effect = effect;
		anim.text = slice; // copy
		anim.styled = styled; // copy
		return anim;
	}
	
	@Override
	public String toString() {
		if (text != null) {
			if (effect != null) {
				// During the delay, the negative frame index reaches render unchanged.
				return effect.render(getFrameIndex(), text);
			} else {
				return text.toString();
			}
		} else {
			// no text
			return null;
		}
	}
	
	// Clock API ------------------------------------------------------------------------------------------------------
	
	@Override
	public IntervalClock setDelay(long delay) {
		return withDelay(delay);
	}
	
	// StyledSequence API ---------------------------------------------------------------------------------------------
	
	@Override
	public StyledSequence slice(int beginIndex, int endIndex) {
		return sliceText(beginIndex, endIndex);
	}
	
	@Override
	public CharSequence subSequence(int beginIndex, int endIndex) {
		return sliceText(beginIndex, endIndex);
	}

}
