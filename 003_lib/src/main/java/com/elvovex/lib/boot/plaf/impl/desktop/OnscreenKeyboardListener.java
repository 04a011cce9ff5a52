/*
 * Keyboard input backed by the libGDX on-screen keyboard: setting modifiers shows it, reset hides
 * it, and its input size is the owner's preferred size.
 */
package com.elvovex.lib.boot.plaf.impl.desktop;

import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.input.AbstractKeyboardInput;
import com.elvovex.lib.boot.input.Modifiers;
import com.elvovex.lib.geometry.Size;

/**
 * Shows and hides the on-screen keyboard.
 */
class OnscreenKeyboardListener extends AbstractKeyboardInput {

  final PlatformLibGDX owner;
  final boolean enabled;

  OnscreenKeyboardListener(PlatformLibGDX owner, boolean enabled) {
    this.owner = owner;
    this.enabled = enabled;
  }

  /**
   * Reports the flag given at construction.
   */
  @Override
  public boolean isCtrlDown() {
    return enabled;
  }

  /**
   * Reports the Alt key as held in every case, whatever the input state.
   */
  @Override
  public boolean isAltDown() {
    return true;
  }

  @Override
  public void setModifiers(Modifiers mod) {
    Gdx.input.setOnscreenKeyboardVisible(true);
  }

  @Override
  public Size getInput() {
    return owner.getPreferredSize();
  }

  @Override
  public void reset() {
    Gdx.input.setOnscreenKeyboardVisible(false);
  }

}
