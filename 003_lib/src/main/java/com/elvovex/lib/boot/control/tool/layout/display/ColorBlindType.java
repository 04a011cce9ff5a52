/*
 * Enumerates three color-blindness kinds, each with a label and a display name; toString returns
 * the display name.
 */
package com.elvovex.lib.boot.control.tool.layout.display;

/**
 * Color blindness types.
 */
public enum ColorBlindType {
  PROTANOPIA("Protanopia", "Protanopia"),
  DEUTERANOPIA("Deuteranopia", "Deuteranopia"),
  TRITANOPIA("Tritanopia", "Tritanopia");


  private final String label;
  private final String displayName;

  ColorBlindType(String label, String displayName) {
    this.label = label;
    this.displayName = displayName;
  }

  @Override
  public String toString() {
    return displayName;
  }

  /**
   * Cached result of values(), which otherwise builds a new array on every call.
   */
  private static final ColorBlindType[] VALUES = ColorBlindType.values();
}
