/*
 * Callback receiving an item index and its new selected flag.
 */
package com.elvovex.lib.ui.control;

public interface ToggleListener {
  public void onToggle(int index, boolean selected);
}
