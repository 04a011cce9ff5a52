/*
 * Simulates device screen insets on desktop. In a window wider than it is tall it reserves left
 * and right margins; in a taller window it reserves top and bottom margins instead.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.boot.control.tool.layout.display.AbstractMargins;

class WindowInsets extends AbstractMargins {

  final DebugKeyListener toggleListener;

  WindowInsets(DebugKeyListener toggleListener) {
    this.toggleListener = toggleListener;
  }

  private boolean isCompactWindow() {
    return (UiFactory.getCurrent().getWidth() < UiFactory.getCurrent().getHeight());
  }

  @Override
  public int getLeft() {
    // The sizes 72 and 56 are converted to back-buffer pixels. For example, 72 with a 2560-pixel
    // buffer over a 1280-wide window gives 144.
    return (isCompactWindow() ? (0) : (72 * Gdx.graphics.getBackBufferWidth() / Gdx.graphics.getWidth()));
  }

  @Override
  public int getRight() {
    return (isCompactWindow() ? (0) : (56 * Gdx.graphics.getBackBufferWidth() / Gdx.graphics.getWidth()));
  }

  @Override
  public int getTop() {
    return (isCompactWindow() ? (72 * Gdx.graphics.getBackBufferHeight() / Gdx.graphics.getHeight()) : (0));
  }

  @Override
  public int getBottom() {
    return (isCompactWindow() ? (56 * Gdx.graphics.getBackBufferHeight() / Gdx.graphics.getHeight()) : (0));
  }
}
