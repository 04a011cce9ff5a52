/*
 * Notified by HarvestChoiceListener and InhabitantsListener after they send a change.
 */
package com.brineno.app.ui.diplomacy;

public interface ChangeCallback {
  
  public void onChange();

}
