/*
 * Notification that research settings changed, fired by ResearchPanel's dialogs and spending bar.
 */
package com.brineno.app.ui.diplomacy;

public interface ResearchDoneCallback {

  void onDone();
  
}
