/*
 * Factory for the friend row key; both createView and create return a new FriendRowView.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class FriendRowFactory extends FriendRowProvider {

  final FriendRowDescriptor descriptor;
  
  FriendRowFactory(FriendRowDescriptor descriptor) {          
    this.descriptor = descriptor;
  }
  
  /**
   * Each call builds a new row through the no-argument constructor, which uses
   * Environment.DEFAULT.
   */
  public FriendRowBase createView(ViewCache context) {
    return new FriendRowView();
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createView(cache);
  }
  
}
