/*
 * Callback with no arguments; BaseMenu runs it as its close action.
 */
package com.elvovex.lib.ui.buttons;

public interface ActionListener2 {
  public void onAction();
}
