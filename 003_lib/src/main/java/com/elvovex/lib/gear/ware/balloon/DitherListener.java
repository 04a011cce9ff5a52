/*
 * Release listener for the dither toggle that reruns the shared optimize task, so switching
 * between diffusion and plain remapping updates the preview.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class DitherListener extends ToggleAdapter {

  /**
   * Constructor
   */
  DitherListener(OptimizeWare owner, ScheduledWork task) {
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
