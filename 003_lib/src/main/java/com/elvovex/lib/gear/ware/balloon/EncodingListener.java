/*
 * Selection listener for the encoding dropdown that reruns the shared optimize task, so the
 * preview and byte-size label follow the newly chosen pixel format.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class EncodingListener implements SelectionListener {

  /**
   * Constructor
   */
  EncodingListener(OptimizeWare owner, ScheduledWork task) {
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
