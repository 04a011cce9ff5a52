/*
 * Defines the two sides, each with a one-character code, a packed int colour and a translatable
 * label. ColorCodec stores a side by its ordinal, while PlayerCodec stores it by the char code.
 * Both the declaration order and the codes must therefore stay stable for saved data to read back.
 */
package com.elvovex.lib.gear.chess.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public enum Color {

	// type data //
	
	WHITE('w', 0xffffffff, "White[i18n]: White"),
	BLACK('b', 0xff4f3113, "Black[i18n]: Black");
	
	// codec //
	
	public static final AbstractSerializer serializer = new ColorCodec();
	
	// data //
	
	final char code;
	
	private final int rgb;
	private final String label;
	
	/**
	 * Caches values() once, so getAll hands out this same shared array rather than a fresh copy,
	 * and callers must not modify it.
	 */
	private static final Color[] ALL = values();
	
	private Color(char code, int rgb, String label) {
		this.code = code;
		this.rgb = rgb;
		this.label = label;
	}
	
	public static Color[] getAll() {
		return ALL;
	}
	
	// properties //
	
	public int getRgb() {
		return rgb;
	}
	
	/**
	 * Scans ALL linearly and returns null for any unmatched char; PlayerCodec replaces that null
	 * with WHITE.
	 */
	public static Color fromCode(char code) {
		for (int i=0; i<Color.getAll().length; i++) {
			final Color opt = getAll()[i];
			if (code == opt.code) {
				return opt;
			}
		}
		return null;
	}
	
	// presentation //
	
	public String getLabel(Locale locale) {
		return Messages.translateIn(locale, label);
	}
	
	@Override
	public String toString() {
		return getLabel(Locale.getDefault());
	}
	
}
