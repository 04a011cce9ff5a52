package com.elvovex.lib.ui.control;

/**
 * A listener for button click events.
 */
public interface ButtonListener2 {

  /** Call when this button's low-level press state has changed. */
  public void onPressChanged(boolean pressed, boolean armed);
  
  /** Call when the button press (or drag) operation has been cancelled. */
  public void onCancel();
  
}
