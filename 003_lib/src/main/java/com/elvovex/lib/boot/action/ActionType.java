/*
 * View key for actions; every factory request returns a new ActionFactory bound back to this key.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ActionType extends ViewKey {
  public FriendViewProvider create() {
    return new ActionFactory(this);
  }
  
  @Override
  public ViewFactory createFactory() {
    return create();
  }
}
