/*
 * Selection listener for the palette-algorithm dropdown that reruns the shared optimize task, so
 * the preview reflects the chosen quantizer or its fallback.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class PaletteListener implements SelectionListener {

  /**
   * Constructor
   */
  PaletteListener(OptimizeWare owner, ScheduledWork task) {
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
