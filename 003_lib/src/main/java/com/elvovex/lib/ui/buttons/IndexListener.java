package com.elvovex.lib.ui.buttons;

/**
 * Receives the outcome of a menu: a selected index or a dismissal.
 */
public interface IndexListener {

  /**
   * The user selected a menu item.
   *
   * @param index
   */
  public void onSelect(int index);
  
  public void onDismiss();
  
}
