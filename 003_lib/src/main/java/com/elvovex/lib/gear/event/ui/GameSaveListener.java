/*
 * Listener that GameSetupPanel notifies when its info panel reports a change.
 */
package com.elvovex.lib.gear.event.ui;

public interface GameSaveListener {

  void onSave();
  
}
