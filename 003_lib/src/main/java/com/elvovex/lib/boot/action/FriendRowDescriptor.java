/*
 * Key for friend rows; both createRow and createFactory return a new FriendRowFactory bound to
 * this key.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class FriendRowDescriptor extends ViewKey {

  public FriendRowProvider createRow() {
    return new FriendRowFactory(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return createRow();
  }

}
