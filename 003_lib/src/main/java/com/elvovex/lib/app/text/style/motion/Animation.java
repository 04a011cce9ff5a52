package com.elvovex.lib.app.text.style.motion;

/**
 * Frames of small text animations (see StringUtil.join, which cycles through the frames): arrows
 * moving towards a text placed between them. ENTER goes before the text, EXIT after it. All
 * frames of one animation have the same length, so the text beside them stays in place.
 */
public final class Animation {

	/** Arrow moving right, towards a text that follows. */
	public static final CharSequence[] ENTER = { ">  ", " > ", "  >" };

	/** Arrow moving left, towards a text in front of it. */
	public static final CharSequence[] EXIT = { "  <", " < ", "<  " };

	private Animation() {
	}
}
