package com.elvovex.lib.ui.buttons;

/**
 * Told each time a menu closes.
 */
public interface CloseListener {

  /**
   * The menu was closed.
   */
  public void onClose();
  
}
