/*
 * Names a set of ARGB colours, each with a lower-case lookup name, a localization key with
 * fallback text, and a packed colour value. findByName matches names case-insensitively. parseRgb
 * falls back to ColorUtils.parseArgb when no name matches, and parseOrDefault turns any failure on
 * that path into a default chosen by the caller. toString returns the label localized for the
 * default locale, so its result is not the name that findByName expects.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.core.text.Localizer;
import com.elvovex.lib.boot.error.RenderThreadException;
import com.elvovex.lib.locale.Locale;

public enum NamedColor {

  /**
   * BLANK is zero in every channel including alpha, so it is fully transparent.
   */
  BLANK("blank", "Blank[i18n]: Blank", 0),
  WHITE("white", "ColorWhite[i18n]: White", 0xffffffff),
  SILVER("silver", "ColorSilver[i18n]: Silver", 0xffc0c0c0),
  GRAY("gray", "ColorGray[i18n]: Gray", 0xff808080),
  BLACK("black", "ColorBlack[i18n]: Black", 0xff000000),
  RED("red", "ColorRed[i18n]: Red", 0xffff0000),
  MAROON("maroon", "ColorMaroon[i18n]: Maroon", 0xff800000),
  YELLOW("yellow", "ColorYellow[i18n]: Yellow", 0xffffff00),
  OLIVE("olive", "ColorOlive[i18n]: Olive", 0xff808000),
  LIME("lime", "ColorLime[i18n]: Lime", 0xff00ff00),
  GREEN("green", "ColorGreen[i18n]: Green", 0xff008000),
  AQUA("aqua", "ColorAqua[i18n]: Aqua", 0xff00ffff),
  TEAL("teal", "ColorTeal[i18n]: Teal", 0xff008080),
  BLUE("blue", "ColorBlue[i18n]: Blue", 0xff0000ff),
  NAVY("navy", "ColorNavy[i18n]: Navy", 0xff000080),
  FUCHSIA("fuchsia", "ColorFuchsia[i18n]: Fuchsia", 0xffff00ff),
  PURPLE("purple", "ColorPurple[i18n]: Purple", 0xff800080),
  PINK("pink", "ColorPink[i18n]: Pink", 0xffffc0cb),
  ORANGE("orange", "ColorOrange[i18n]: Orange", 0xffffa500),
  BROWN("brown", "ColorBrown[i18n]: Brown", 0xff964b00),
  GOLD("gold", "ColorGold[i18n]: Gold", 0xffffd700),
  BRONZE("bronze", "ColorBronze[i18n]: Bronze", 0xffcd7f32);
  
  /**
   * values() returns a new copy on each call, so it is cached once here, and getAll hands out this
   * same array to every caller.
   */
  private final static NamedColor[] allValues = values();
  
  /** Get all color values. */
  public static NamedColor[] getAll() {
  	return allValues;
  }

  private final String name;
  private final String label;
  private final int rgb;
  
  private NamedColor(String name, String label, int rgb) {
  	this.name = name;
  	this.label = label;
  	this.rgb = rgb;
  }
  
  public final String getName() {
  	return name;
  }
  
  public final String getLabel() {
  	return label;
  }
  
  public final int getRgb() {
  	return rgb;
  }
  
  /**
   * A linear scan that returns null when nothing matches, and parseRgb treats that null as the cue
   * to parse the text as a colour literal. A null name matches nothing, since equalsIgnoreCase
   * returns false for null.
   */
  public static NamedColor findByName(String name) {
  	for (int i=0; i<getAll().length; i++) {
  		if (getAll()[i].getName().equalsIgnoreCase(name)) {
  			return getAll()[i];
  		}
  	}
  	return null;
  }
  
  /**
   * Catches every Exception, so a parse failure or any runtime error inside parseRgb returns
   * defaultValue instead of propagating.
   */
  public static int parseOrDefault(String name, int defaultValue) {
  	try {
  		return parseRgb(name);
  	} catch (Exception e){
  		return defaultValue;
  	}
  }

  public static int parseRgb(String name) throws RenderThreadException {  
  	NamedColor color = findByName(name);
  	if (color == null) {
	  	return ColorUtils.parseArgb(name);
  	} else {
  		return color.getRgb();
  	}
  }
  
  public String localize(Locale locale) {
  	return Localizer.localize(locale, label);
  }
  
  public String toString() {
  	return localize(Locale.getDefault());
  }
  
}
