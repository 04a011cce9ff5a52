/*
 * Clock-driven spinner that cycles through an array of text frames, one per interval, and reports
 * the current frame as its characters and styles. Frames pass through normalize, which trims them
 * to a common length or falls back to STYLED_ARROWS. They can then be justified, so the spinner
 * keeps a steady width. Slicing builds a new spinner with every frame cut to the same range and
 * the same timing.
 */
package com.elvovex.lib.core.text.progress.animation;

import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.markup.Style;
import com.elvovex.lib.markup.StyleBuilder;
import com.elvovex.lib.markup.StyledChar;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.progress.clock.IntervalClock;

/**
 * A fixed size Spinner for terminals.
 */
public final class Spinner extends IntervalClock {
	
	// some very commonly used spinners / sequences -------------------------------------------------------------------
	
	// some commonly used icons
	
	public static final CharSequence[] STYLED_ARROWS = { // arrows / fast
		new StyledChar().set('\u22b6', new StyleBuilder().withColor(-1)), 
		new StyledChar().set('\u22b7', new StyleBuilder().withColor(-1)) 
	};
	
	// smaller / less boxy
	public static final CharSequence[] EQUALS_SIGNS = { "\u2212", "\u003d", "\u2261", "\u2263" };
	
	// less boxy
	public static final CharSequence[] BRAILLE_DOTS = { "\u2801", "\u2802", "\u2804", "\u2840", "\u2804", "\u2802" }; // rotating swirl
	public static final CharSequence[] BRAILLE_SPINNER = { "\u28fe", "\u28fd", "\u28fb", "\u28bf", "\u287f", "\u28df", "\u28ef", "\u28f7" }; // spinning circle
	
	// advancing arrows / shifting
	public static final CharSequence[] SHIFT_RIGHT = { "     ", ">    ", ">>   ", ">>>  ", " >>> ", "  >>>", "   >>", "    >" };
	public static final CharSequence[] SHIFT_LEFT = { "     ", "    <", "   <<", "  <<<", " <<< ", "<<<  ", "<<   ", "<    " };
	
	/**
	 * Eighteen five-character frames: the bar enters from the left and leaves on the right. Two
	 * blank frames follow, then the sweep runs back the other way.
	 */
	public static final CharSequence[] EQUALS_SWEEP = { "     ", "=    ", "==   ", "===  ", " === ", "  ===", "   ==", "    =", "     ", "     ", "    =", "   ==", "  ===", " === ", "===  ", "==   ", "=    ", "     " };
	public static final CharSequence[] BLOCK_BAR = { "\u25b1\u25b1\u25b1\u25b1\u25b1", "\u25b0\u25b1\u25b1\u25b1\u25b1", "\u25b0\u25b0\u25b1\u25b1\u25b1", "\u25b0\u25b0\u25b0\u25b1\u25b1", "\u25b0\u25b0\u25b0\u25b0\u25b1", "\u25b0\u25b0\u25b0\u25b0\u25b0" }; // filling bar
	
	// blinking dots
	public static final CharSequence[] SQUARES = { "\u25A0", "\u25A1", "\u25AA", "\u25AB" }; // black/white squares
	public static final CharSequence[] CIRCLES = { "\u25CE", "\u25C9" };
	/**
	 * Each entry is three characters wide, so normalize keeps this array as it is.
	 */
	public static final CharSequence[] DOTS = { "   ", ".  ", ".. ", "..." };
	public static final CharSequence[] DOT_WAVE = { "\u2219\u2219\u2219", "\u25CF\u2219\u2219", "\u2219\u25CF\u2219", "\u2219\u2219\u25CF", "\u2219\u2219\u2219" };
	
	// happy face
	public static final CharSequence[] FACES = {".(^-^)'", "-(^-^)-", "'(^-^).", "-(^o^)-", ".(^-^)'", "-(^-^)-", "'(^-^).", "-(^-^)-"};

	/**
	 * Null until a frames method runs. length and countFrames then report 0, but charAt and
	 * styleAt need it set.
	 */
	private CharSequence[] frames;

	public Spinner() {
		// The default is 100 ms per frame; IntervalClock raises any interval below 10 to 10.
		super(100L);
	}
	
	public Spinner withInterval(long interval) {
		// The cast holds because IntervalClock.setInterval returns this.
		return (Spinner)super.setInterval(interval);
	}
	
	public Spinner withDelay(long delay) {
		return (Spinner)super.setDelay(delay);
	}
	
	@Override
	protected int countFrames() {
		if (frames != null) {
			return frames.length;
		} else {
			return 0;
		}
	}
	
	/**
	 * Normalize length.
	 */
	private CharSequence[] normalize(CharSequence[] frames) {
		// need length
		int min = Integer.MAX_VALUE;
		int max = Integer.MIN_VALUE;
		// An empty array skips this loop and leaves min at Integer.MAX_VALUE, so only the
		// frames.length test below catches it.
		for (int i = 0; i < frames.length; i++) {
			CharSequence f = frames[i];
			// A single null frame makes the whole array fall back to STYLED_ARROWS.
			if (f == null) return STYLED_ARROWS;
			min = MathUtil.min(min, f.length());
			max = MathUtil.max(max, f.length());
		}
		
		// no sequences or empty
		if ((min <= 0) || (frames.length <= 0)) return STYLED_ARROWS;
		
		// different?
		if (min != max) {
			// need to make all the same
			CharSequence[] fixed = new CharSequence[frames.length];
			// Frames of differing length are cut to the shortest, so {"ab","abc"} becomes
			// {"ab","ab"}. Every frame then spans the same index range.
			for (int i = 0; i < frames.length; i++) {
				fixed[i] = frames[i].subSequence(0, min);
			}
			return fixed;
		} else {
			// already all the same!
			return frames;
		}
	}
	
	public Spinner frames(CharSequence[] frames) {
		// Justification is on by default.
		return frames(frames, true);
	}
	
	public Spinner frames(CharSequence[] frames, boolean justify) {
		// normalize
		frames = normalize(frames);
		
		if (justify) {
			// Both paths reach the renderer overload with null, which runs normalize again on the
			// result.
			return frames(Justify.normalizeTexts(frames), null);
		} else {
			return frames(frames, null);
		}
	}
	
	/**
	 * Replaces frames on this spinner and returns it. With a renderer, the normalized frames are
	 * justified against that renderer.
	 */
	public Spinner frames(CharSequence[] frames, TextRenderer renderer) {
		// normalize
		frames = normalize(frames);
		
		// justified?
		if (renderer != null) {
			// justify frames
			this.frames = Justify.justifyTexts(frames, renderer);
		} else {
			// none used
			this.frames = frames;
		}
		return this;
	}
	
	private int currentIndex() {
		// getFrameIndex is negative during the delay, so the first frame is shown then.
		return MathUtil.max(0, getFrameIndex());
	}
	
	@Override
	public int length() {
		if (frames != null) {
			return frames[currentIndex()].length();
		} else {
			return 0;
		}
	}

	@Override
	public char charAt(int index) {
		return frames[currentIndex()].charAt(index);
	}

	@Override
	public Style styleAt(int index) {
		CharSequence frame = frames[currentIndex()];
		if (frame instanceof StyledSequence) {
			// Only styled frames, such as STYLED_ARROWS entries, carry styles; plain strings give
			// null.
			return ((StyledSequence)frame).styleAt(index);
		} else {
			// no style
			return null;
		}
	}

	/**
	 * Returns a new spinner and leaves this one unchanged. beginIndex and endIndex must fit every
	 * frame, which works because normalize makes all frames equal in length.
	 */
	public Spinner sliceFrames(int beginIndex, int endIndex) {
		CharSequence[] frames;
		if (this.frames == null) {
			frames = null;
		} else {
			// create slice of frames
			frames = new CharSequence[this.frames.length];
			for (int i = 0; i < this.frames.length; i++) {
				frames[i] = this.frames[i].subSequence(beginIndex, endIndex);
			}
		}
		
		Spinner spin = new Spinner();
		// Copying offset, interval and delay keeps the slice on the same frame as this spinner at
		// any moment.
		spin.setOffset(getOffset());
		spin.withInterval(getInterval());
		spin.withDelay(getDelay());
		spin.frames = frames; // copy
		return spin;
	}

	@Override
	public String toString() {
		if ((frames != null) &&	(frames.length > 0)) {
			// Returns null, not an empty string, when there are no frames.
			return frames[currentIndex()].toString();
		} else {
			// no text
			return null;
		}
	}	
	
	// Clock API ------------------------------------------------------------------------------------------------------
	
	@Override
	public IntervalClock setInterval(long interval) {
		// withInterval calls super.setInterval, so this public override does not recurse; setDelay
		// works the same way.
		return withInterval(interval);
	}
	
	@Override
	public IntervalClock setDelay(long delay) {
		return withDelay(delay);
	}
	
	// StyledSequence API ---------------------------------------------------------------------------------------------
	
	@Override
	public StyledSequence slice(int beginIndex, int endIndex) {
		// Both slicing entry points return a new Spinner rather than a plain sequence.
		return sliceFrames(beginIndex, endIndex);
	}
	
	@Override
	public CharSequence subSequence(int beginIndex, int endIndex) {
		return sliceFrames(beginIndex, endIndex);
	}

}
