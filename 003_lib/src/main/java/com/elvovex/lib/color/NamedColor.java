package com.elvovex.lib.color;

import com.elvovex.lib.boot.exception.GeneralException;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Some typical (i.e. web standard) colors by name. 
 * 
 */
public enum NamedColor {

	/**
	 * The blank entry is fully transparent; all others are opaque with alpha 0xff.
	 */
	BLANK ("blank", "Blank[i18n]: Blank",  0x00000000),
	WHITE ("white", "ColorWhite[i18n]: White", 0xffffffff),
	SILVER("silver", "ColorSilver[i18n]: Silver", 0xffc0c0c0),
	GRAY  ("gray", "ColorGray[i18n]: Gray", 0xff808080),
	BLACK ("black", "ColorBlack[i18n]: Black", 0xff000000),
	RED   ("red", "ColorRed[i18n]: Red", 0xffff0000),
	MAROON("maroon", "ColorMaroon[i18n]: Maroon", 0xff800000),
	YELLOW("yellow", "ColorYellow[i18n]: Yellow", 0xffffff00),
	OLIVE ("olive", "ColorOlive[i18n]: Olive", 0xff808000),
	LIME  ("lime", "ColorLime[i18n]: Lime", 0xff00ff00),
	GREEN ("green", "ColorGreen[i18n]: Green", 0xff008000),
	AQUA  ("aqua", "ColorAqua[i18n]: Aqua", 0xff00ffff),
	TEAL  ("teal", "ColorTeal[i18n]: Teal", 0xff008080),
	BLUE  ("blue", "ColorBlue[i18n]: Blue", 0xff0000ff),
	NAVY  ("navy", "ColorNavy[i18n]: Navy", 0xff000080),
	FUCHSIA("fuchsia", "ColorFuchsia[i18n]: Fuchsia", 0xffff00ff),
	PURPLE("purple", "ColorPurple[i18n]: Purple", 0xff800080),
	PINK  ("pink", "ColorPink[i18n]: Pink", 0xffffc0cb),
	ORANGE("orange", "ColorOrange[i18n]: Orange", 0xffffa500),
	BROWN ("brown", "ColorBrown[i18n]: Brown", 0xff964b00),
	GOLD  ("gold", "ColorGold[i18n]: Gold", 0xffffd700),
	BRONZE("bronze", "ColorBronze[i18n]: Bronze",0xffcd7f32),
	;
	
	private final String key;
	private final String label;
	private final int rgb;
	    
    private NamedColor(String key, String label, int rgb) {
        this.key = key;
        this.label = label;
        this.rgb = rgb;
    }

	/**
	 * The array is cached once because values() makes a new copy on each call; callers share it
	 * and must not modify it.
	 */
	private static final NamedColor[] VALUES = values();
	
	/**
	 * Returns all named colors.
	 * 
	 * @return the colors.
	 */
    public static NamedColor[] all() {
    	return VALUES;
    }
    
    /**
     * Returns the key in the non-translated sense.
     * 
     * @return the key.
     */
    public final String getKey() {
    	return key;
    }
    
    /**
     * Returns the label (untranslated) of this value.
     * 
     * @return the untranslated label.
     */
    public final String getLabel() {
    	return label; 
    }
    
    public final int getRgb() {
    	return rgb;
    }
    
	/**
	 * Returns the named color for a key, or null if not found.
	 * 
	 * @param key the element key.
	 * @return the element or null.
	 */
	public static NamedColor fromKey(String key) {
		for (int i = 0; i < all().length; i++) {
			// Keys match without regard to case, so "Red" and "RED" both find red; a null key
			// finds nothing.
			if (all()[i].getKey().equalsIgnoreCase(key)) {
				return all()[i];
			}
		}
		return null;
	}    
	
	/**
	 * Returns the color as ARGB for the given element key. If the element key is not valid, then
	 * the default value is return instead.
	 * 
	 * @param elementKey the element key.
	 * @param defaultValue the default value (if the key is invalid).
	 * @return the color as ARGB value.
	 */
	public static int parseOrDefault(String elementKey, int defaultValue) {
		// Any exception, not only a parse failure, falls back to the default.
		try {
			return parse(elementKey);
		} catch (Exception e) {
			return defaultValue;
		}
	}
    
	/**
	 * Returns the color as ARGB for the given element key. If the element key is not valid, then
	 * a general exception is thrown.
	 * 
	 * @param elementKey the element key.
	 * @return the color as ARGB value.
	 * @throws GeneralException if the color key is not a valid.
	 */
	public static int parse(String elementKey) throws GeneralException {
		// find named color...
		NamedColor color = fromKey(elementKey);
		// Named keys take precedence; anything else is handed to the strict color parser.
		if (color == null) {
			// try to parse as real color...
			return ArgbColors.parseStrict(elementKey);
		} else {
			return color.getRgb();
		}
	}

	/**
	 * Returns the named color in the provided locale.
	 * 
	 * @param locale the locale.
	 * @return the locale version of the color. 
	 */
	public String localize(Locale locale) {
		// translate the label...
		return Messages.translateIn(locale, label); // no parameters...
	}
	
	/**
	 * Returns the value as a string in the default locale.
	 */
	@Override
	public String toString() {
		// toString returns a translated label, so it changes with the default locale and is not
		// suitable as a key.
		return this.localize(Locale.getDefault());
	}
    
}
