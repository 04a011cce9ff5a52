/*
 * Release listener that reruns the shared optimize task. OptimizeWare attaches it to the
 * general-optimizations toggle, so each release rebuilds the preview.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ColorsListener extends ToggleAdapter {

  /**
   * Constructor
   */
  ColorsListener(OptimizeWare owner, ScheduledWork task) {
    this.owner = owner;
    this.task = task;
  }
  
  final OptimizeWare owner;
  final ScheduledWork task;
  
  @Override
  public void onRelease() {
    task.run();
  }
  
}
