package com.elvovex.lib.a.e.text;

/**
 * This class caches the last ellipsized string and returns it without re-calculating the ellipsis
 * if the inputs don't change.
 * @see {@link Justify#ellipsize(TextRenderer, CharSequence, int)}
 */
public final class EllipsisCache {

	/**
	 * Matches by identity, so an equal but different text object recomputes.
	 */
	private CharSequence lastSource;
	private CharSequence lastResult;
	private int lastWidth;

	private EllipsisCache() {
		super();
	}

	public static EllipsisCache create() {
		return new EllipsisCache();
	}

	public CharSequence getEllipsized(TextRenderer font, CharSequence text, int maxWidth) {
		if (text == null) {
			return null;
		}

		// update stuff if not the same as before!
		if (text != lastSource || maxWidth != lastWidth) {
			lastSource = text;
			lastResult = Justify.ellipsize(font, text, maxWidth);
			lastWidth = maxWidth;
		}
		
		// return cached version!
		return lastResult;
	}

}
