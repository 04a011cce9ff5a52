package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * View type for actions; every factory request builds a fresh factory.
 */
class ActionType extends ViewType {
  public FriendViewProvider create() {
    return new ActionFactory(this);
  }
  
  @Override
  public ViewFactory getFactory() {
    // A new factory per call, so no factory instance is shared between callers.
    return create();
  }
}
