/*
 * Selection listener for the alpha bit-depth dropdown that reruns the shared optimize task on
 * every pick, refreshing the preview, the byte label and the pending result.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class AlphaChoiceListener implements SelectionListener {

  /**
   * Constructor
   */
  AlphaChoiceListener(OptimizeWare owner, ScheduledWork task) {
    this.owner = owner;
    this.task = task;
  }
  
  final OptimizeWare owner;
  final ScheduledWork task;
  
  @Override
  public void onSelect() {
    task.run();
  }
  
}
