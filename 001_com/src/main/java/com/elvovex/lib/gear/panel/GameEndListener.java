/*
 * Notified without arguments when a game ends, through CallbackAction.
 */
package com.elvovex.lib.gear.panel;

public interface GameEndListener {

  public void onEnd();
  
}
