/*
 * Button styles, each carrying one int color that MenuButtonView applies to its layers; several
 * styles share the same value.
 */
package com.elvovex.lib.app.clipboard;

/**
 * The general button styles.
 *
 */
public enum MenuButtonStyle {

  PLAY(0xFF00AFE6),
  PLAY_AGAIN(0xFF00AFE6),
  JOIN(0xFF00AFE6),
  MAKE(0xFF00AFE6),
  VIEW(0xFFD921A5),
  KILL(0xFFD72F3A),
  LOAD(0xFF20C00B),
  LOAD_AGAIN(0xFF20C00B),
  EDIT(0xFFB0B0B0),
  INFO(0xFF606060);

  private int color;

  /**
   * Cached once because values() returns a new array on each call; all() hands out this one shared
   * array, so callers must not modify it.
   */
  private static final MenuButtonStyle[] constants = MenuButtonStyle.values();

  MenuButtonStyle(int color) {
    this.color = color;
  }

  public static MenuButtonStyle[] all() {
    return MenuButtonStyle.constants;
  }

  public int getColor() {
    return color;
  }

}
