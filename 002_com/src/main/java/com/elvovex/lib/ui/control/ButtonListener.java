/*
 * Callbacks from a Button: a press starting or ending, and a press cancelled by leaving.
 */
package com.elvovex.lib.ui.control;

public interface ButtonListener {
  public void onPressChanged(boolean pressed);
  public void onCancel();
}
