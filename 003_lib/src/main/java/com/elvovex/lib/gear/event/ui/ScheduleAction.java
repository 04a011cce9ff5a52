/*
 * Handle listener that opens the schedule window for the events panel's session as it is when the
 * button is clicked.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ScheduleAction extends HandleAdapter {
  
  final EventsPanel panel;

  ScheduleAction(EventsPanel panel) {
    this.panel = panel;
  }

  @Override
  public void start() {
    ScheduleWindow.show(panel.game);
  }

}
