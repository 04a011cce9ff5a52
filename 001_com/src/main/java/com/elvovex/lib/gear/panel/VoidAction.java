package com.elvovex.lib.gear.panel;

/**
 * An action without arguments.
 */
public interface VoidAction {

  /**
   * Performs the action.
   */
  public void perform();

}
