package com.elvovex.lib.gear.ware.tutorial;

/**
 * Callback for app specific implementations for the tutorial
 * to trigger stages. Rather than just relying on the events,
 * a tutorial is rather a sequence of events to be able to
 * process.
 */
public interface StageListener {

  /**
   * Start a particular stage.
   */
  void onStart(Dimension2 screen);
  
  /**
   * Complete a particluar stage with the overall sequence
   * going to the next stage.
   */
  void onEnd(Dimension2 screen);
  
}
