/*
 * Lets the application's system checks ask whether the owning window is still valid.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.boot.render.task.Checkable;

class CloseListener implements Checkable {

  final AppWindow owner;
  
  CloseListener(AppWindow parent) {
    this.owner = parent;
  }
  
  @Override
  public boolean isReady() {
    return owner.isValid();
  }
  
}
