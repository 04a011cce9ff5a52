/*
 * Listener for InfoPanel's info button. It passes the panel's selection, read at press time, to
 * the SelectListener.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class InfoAction extends HandleAdapter {

  final SelectListener callback;
  final InfoPanel panel;
  
  InfoAction(InfoPanel panel, SelectListener callback) {
    this.panel = panel;
    this.callback = callback;
  }
  
  @Override
  public void start() {
    callback.select(panel.selection);
  }
  
}
