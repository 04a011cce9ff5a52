package com.elvovex.lib.ui.control;

/**
 * Adapter that can be used to avoid the cancelled event.
 */
public abstract class CheckBoxListenerAdapter implements CheckBoxListener {

  /** Call when the button has been cleanly clicked upon. */
  public abstract void onClick();

  @Override
  public void onPressChanged(boolean pressed) {
    // A release is reported as a click; a cancel never reaches onClick.
    if (!pressed) {
      onClick();
    }
  }

  @Override
  public void onCancel() {
    // do nothing...
  }

}
