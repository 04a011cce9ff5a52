/*
 * Factory handed out by ActionType that keeps that type; both createAction and the generic create
 * build a new FriendsWindow on the given view cache.
 */
package com.elvovex.lib.boot.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ActionFactory extends FriendViewProvider {
  final ActionType type;
  
  ActionFactory(ActionType type) {
    this.type = type;
  }
  
  public Action createAction(ViewCache cache) {
    return new FriendsWindow(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createAction(cache);
  }
}
