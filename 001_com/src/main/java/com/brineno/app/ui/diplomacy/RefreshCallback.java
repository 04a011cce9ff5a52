/*
 * Notified by the military and population choice listeners after sending a level.
 */
package com.brineno.app.ui.diplomacy;

public interface RefreshCallback {
  
  public void onChange();

}
