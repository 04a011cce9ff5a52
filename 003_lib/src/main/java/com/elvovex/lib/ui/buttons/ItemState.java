package com.elvovex.lib.ui.buttons;

/**
 * The visual states of a menu item; only PUSH can lead to a click.
 */
public enum ItemState {
  
  /** The menu item.  If its enabled, it will look normal. */
  NORM,  // normal
  
  /** The menu item.  The mouse is rolling over this menu item. */
  ROLL,  // rollover
  
  /** The menu item.  The mouse was pressed over this menu item. */
  PUSH,  // pushed in
  
  ;

  private final static ItemState[] VALUES = ItemState.values();
}
