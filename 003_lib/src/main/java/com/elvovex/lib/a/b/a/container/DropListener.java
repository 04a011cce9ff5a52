/*
 * Passes dropped resources to the owning window's dropFiles; AppWindow registers it when built and
 * removes it in releaseFocus.
 */
package com.elvovex.lib.a.b.a.container;

import com.elvovex.lib.boot.handle.ResourceListener;
import com.elvovex.lib.boot.handle.StoredResource;

class DropListener implements ResourceListener {

  final AppWindow owner;
  
  DropListener(AppWindow parent) {
    this.owner = parent;
  }
  
  @Override
  public void accept(StoredResource[] input) {
    owner.dropFiles(input);
  }
  
}
