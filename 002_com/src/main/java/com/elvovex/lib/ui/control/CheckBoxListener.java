package com.elvovex.lib.ui.control;

/**
 * A listener for button click events.
 */
public interface CheckBoxListener {

  /** Call when this button's low-level press state has changed. */
  public void onPressChanged(boolean pressed);
  
  /** Call when the button press (or drag) operation has been cancelled. */
  public void onCancel();
  
}
