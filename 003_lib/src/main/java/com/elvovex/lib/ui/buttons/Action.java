package com.elvovex.lib.ui.buttons;

/**
 * A menu action to run upon menu item selection.
 */
public interface Action {

  public void run();
  
}
