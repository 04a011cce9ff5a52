/*
 * Defines the two player colours, each with a one-character code, an ARGB colour value and a
 * translatable label. fromCode maps a code back to its constant, localize and toString translate
 * the label, and SERIALIZER stores a colour as its ordinal.
 */
package com.elvovex.lib.gear.game.piece;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.locale.Language;
import com.elvovex.lib.base.text.Localizer;

public enum Color {
	
	WHITE('w', 0xFFFFFFFF, "White[i18n]: White"),
	BLACK('b', 0xFF4F3113, "Black[i18n]: Black");
	
	public static final AbstractCodec SERIALIZER = new ColorSerializer();
	
	/**
	 * Package-private so PlayerSerializer can write this character directly; fromCode reverses it.
	 */
	final char code;
	private final int rgb;
	private final String label;
	
	Color(char code, int rgb, String label) {
		this.code = code;
		this.rgb = rgb;
		this.label = label;
	}
	
	/**
	 * all() hands out this one shared array, so a change made through it is seen by every later
	 * caller.
	 */
	private static final Color[] VALUES = values(); 
    public static Color[] all() {
    	return VALUES;
    }
    
	public int getRgb() {
		return rgb;
	}
    
    /**
     * Linear scan over the constants; an unknown code gives null, which PlayerSerializer replaces
     * with WHITE.
     */
    public static Color fromCode(char code) {
    	for (int i=0; i<all().length; i++) {
    		Color color = all()[i];
    		if (code == color.code) {
    			return color;
    		}
    	}
    	return null;
    }
    
	public String localize(Language locale) {
		return Localizer.localize(locale, label);
	}
	
	@Override
	public String toString() {
		return this.localize(Language.getDefault());
	}

}
