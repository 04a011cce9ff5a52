/*
 * Key for friend lists whose factory builds FriendListFactory instances.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewKey;

class FriendListDescriptor extends ViewKey {
  
  public FriendListProvider createFactory() {
    return new FriendListFactory(this);
  }

}
