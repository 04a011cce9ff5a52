package com.elvovex.lib.ui.control;

/**
 * Adapter that can be used to avoid the cancelled event.
 */
public abstract class ButtonListenerAdapter implements ButtonListener2 {

  /** Call when the button has been cleanly clicked upon. */
  public abstract void onClick();

  @Override
  public void onPressChanged(boolean pressed, boolean armed) {
    // Any release counts as a click, whether it was armed or not.
    if (!pressed) {
      onClick();
    }
  }

  @Override
  public void onCancel() {
    // do nothing...
  }

}
