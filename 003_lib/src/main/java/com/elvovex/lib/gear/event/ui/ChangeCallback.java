/*
 * Callback interface with one no-argument method that reports a change.
 */
package com.elvovex.lib.gear.event.ui;

public interface ChangeCallback {

  void onChange();
  
}
