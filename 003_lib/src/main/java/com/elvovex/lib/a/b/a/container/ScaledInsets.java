/*
 * Gives the display's viewport insets cut to 70 percent, read fresh from the window on each call.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.boot.control.tool.layout.display.AbstractMargins;

/**
 * The window's viewport insets, scaled to a percentage.
 */
class ScaledInsets extends AbstractMargins {

  /**
   * The scale in percent.
   */
  private final int SCALE_PERCENT = 70;

  final AppWindow window;

  ScaledInsets(AppWindow window) {
    this.window = window;
  }
  
  /**
   * Integer math multiplies before dividing and truncates: a left inset of 25 gives 1750 / 100 =
   * 17.
   */
  @Override
  public int getLeft() {
    return window.getViewport().getLeft() * SCALE_PERCENT / 100;
  }

  @Override
  public int getRight() {
    return window.getViewport().getRight() * SCALE_PERCENT / 100;
  }

  @Override
  public int getTop() {
    return window.getViewport().getTop() * SCALE_PERCENT / 100;
  }

  @Override
  public int getBottom() {
    return window.getViewport().getBottom() * SCALE_PERCENT / 100;
  }

}
