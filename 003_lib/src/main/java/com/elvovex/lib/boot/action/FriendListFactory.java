/*
 * Factory that answers creation requests for the friend list key with a new FriendListPanel.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class FriendListFactory extends FriendListProvider {

  final FriendListDescriptor descriptor;
  
  FriendListFactory(FriendListDescriptor descriptor) {          
    this.descriptor = descriptor;
  }
  
  public FriendListBase createList(ViewCache context) {
    return new FriendListPanel();
  }

  /**
   * Generic entry point; delegates to createList so both paths yield a FriendListPanel.
   */
  @Override
  public ViewHandle create(ViewCache cache) {
    return createList(cache);
  }
  
}
