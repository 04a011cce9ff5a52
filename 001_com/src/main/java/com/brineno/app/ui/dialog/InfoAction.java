package com.brineno.app.ui.dialog;

import com.elvovex.lib.core.gui.widget.event.action.ClickListener;

/**
 * Passes the panel's current estate to the select callback.
 */
class InfoAction extends ClickListener {

  final SelectListener callback;
  final InfoPanel panel;
  
  InfoAction(InfoPanel panel, SelectListener callback) {
    this.panel = panel;
    this.callback = callback;
  }
  
  @Override
  public void onClick() {
    callback.select(panel.selection);
  }
  
}
