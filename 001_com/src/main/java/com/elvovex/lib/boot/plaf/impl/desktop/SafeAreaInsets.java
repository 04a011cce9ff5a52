/*
 * Converts libGDX safe-area insets from logical size to back-buffer pixels after capping each
 * side: 72 for left and top, 56 for right and bottom. A zero logical width or height yields 0
 * instead of dividing by zero.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.base.system.display.insets.Insets;
import com.elvovex.lib.math.MathUtil;

/**
 * Safe area insets in back buffer pixels, limited per side.
 */
class SafeAreaInsets extends Insets {
  
  final DesktopApplication owner;
  
  SafeAreaInsets(DesktopApplication owner) {
    super();
    
    this.owner = owner;
  }
  
  @Override
  public int getLeft() {
    int limit = 72;
    
    int w = Gdx.graphics.getWidth();
    if (w > 0) {
      // Cap, then scale with integer math: inset 100, width 1280 and back buffer 2560 give min(72,
      // 100) * 2560 / 1280 = 144.
      return MathUtil.min(limit, Gdx.graphics.getSafeInsetLeft()) * Gdx.graphics.getBackBufferWidth() / w;
    }
    else {
      return 0;
    }
  }

  @Override
  public int getRight() {
    int limit = 56;
    
    int w = Gdx.graphics.getWidth();
    if (w > 0) {
      return MathUtil.min(limit, Gdx.graphics.getSafeInsetRight()) * Gdx.graphics.getBackBufferWidth() / w;
    }
    else {
      return 0;
    }
  }

  @Override
  public int getTop() {
    int limit = 72;
    
    int h = Gdx.graphics.getHeight();
    if (h > 0) {
      return MathUtil.min(limit, Gdx.graphics.getSafeInsetTop()) * Gdx.graphics.getBackBufferHeight() / h;
    }
    else {
      return 0;
    }
  }

  @Override
  public int getBottom() {
    int limit = 56;
    
    int h = Gdx.graphics.getHeight();
    if (h > 0) {
      // Example: bottom inset 30, height 720 and back buffer 720 give 30 * 720 / 720 = 30.
      return MathUtil.min(limit, Gdx.graphics.getSafeInsetBottom()) * Gdx.graphics.getBackBufferHeight() / h;
    }
    else {
      return 0;
    }
  }

}
