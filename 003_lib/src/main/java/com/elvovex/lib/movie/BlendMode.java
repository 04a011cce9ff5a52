package com.elvovex.lib.movie;

import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * Blend modes for movie cells.
 */
public enum BlendMode {

  /**
   * Default blending.
   */
  DEF("default[i18n]: default"),

  /**
   * Additive blending.
   */
  ADD("additive[i18n]: additive"),

  
  /**
   * Additive blending of full colors.
   */
  ADD_COLOR("addColor[i18n]: add color"),
  
  
  /**
   * Additive shading over the base color.
   */
  ADD_SHADE("addShade[i18n]: add shade");

  ///////////////////////////////////////////////
  // BASIC IMPLEMENTATION
  ///////////////////////////////////////////////

  final int index = ordinal();
  /**
   * The label is a translation key passed to Messages.translateIn, not display text.
   */
  private final String label;
  
  BlendMode(String label) {
    this.label = label;
  }

  // static reference
  private static final BlendMode[] constants = BlendMode.values();

  public static BlendMode[] getConstants() {
    return constants;
  }

  public String localize(Locale locale) {
    return Messages.translateIn(locale, label);
  }

  public String toString() {
    // toString gives localized text for the default locale, so it is unsuitable as a stable
    // identifier; use name() or index.
    return localize(Locale.getDefault());
  }

}
