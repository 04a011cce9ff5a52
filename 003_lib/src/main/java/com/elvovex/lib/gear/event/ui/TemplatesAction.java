/*
 * Handle listener that opens the template dialog for the events panel's session, read when the
 * button is clicked.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class TemplatesAction extends HandleAdapter {
  
  final EventsPanel panel;

  TemplatesAction(EventsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void start() {
    AddTemplateDialog.show(panel.game);
  }

}
