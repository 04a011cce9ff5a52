/*
 * Selection listener for the colour-count dropdown that reruns the shared optimize task,
 * rebuilding the preview, byte label and pending result for the new choice.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ReductionListener implements SelectionListener {

  /**
   * Constructor
   */
  ReductionListener(OptimizeWare owner, ScheduledWork task) {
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
