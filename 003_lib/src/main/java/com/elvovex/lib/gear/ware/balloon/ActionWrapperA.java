/*
 * Wraps a ScheduledWork as a ToggleAdapter; every onRelease call runs that work synchronously on
 * the thread that delivered the release.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class ActionWrapperA extends ToggleAdapter {
  
  final OptimizeWare owner;
  
  final ScheduledWork action;

  ActionWrapperA(OptimizeWare owner, ScheduledWork action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public void onRelease() {
    action.run();
  }
  
}
