/*
 * Lists three modes, each with a one-character code for storage and a translatable label for
 * display; fromCode maps a stored code back to its mode.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

/**
 * A selection mode, encoded as a single character.
 */
public enum SelectionMode {
  
  NORMAL('-', "normal[i18n]: normal"), 
  SELECT('+', "selected[i18n]: selected"), 
  SELECT_FEATURE('F', "selectedFeatured[i18n]: selected/featured"); 

  // FIELDS //
  
  public static final AbstractSerializer serializer = new SelectionModeSerializer();
  
  final char code;
  private final String label;
  
  /**
   * Built once, so getValues hands out the same array without copying; callers must not write into
   * it, because fromCode scans it.
   */
  private final static SelectionMode[] values = values();

  // CONSTRUCTION//
  
  private SelectionMode(char code, String label) {
    this.code = code;
    this.label = label;
  }
  
  // METHODS //
  
  public static SelectionMode[] getValues() {
    return values;
  }
  
  public char getCode() {
    return this.code;
  }
  
  public static SelectionMode fromCode(char code) {
    for (int i = 0; i < SelectionMode.getValues().length; i++) {
      if (SelectionMode.getValues()[i].getCode() == code) {
        return SelectionMode.getValues()[i];
      }
    }
  
    // An unknown code such as 'x' gives null, not an exception.
    return null;
  }
  
  public String getLabel(Locale locale) {
    return Messages.translateIn(locale, this.label);
  }  
  
  @Override
  public String toString() {
    // Uses the default locale, so the text depends on where it runs.
    return getLabel(Locale.getDefault());
  }  

}
