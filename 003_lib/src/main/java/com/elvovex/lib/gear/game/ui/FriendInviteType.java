/*
 * ViewKey for friend invite views; its factory is a new FriendInviteTypeImpl, which builds a
 * FriendInviteSender.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Friend Invite.
 */
class FriendInviteType extends ViewKey {

  public FriendInviteTypeBase create() {
    return new FriendInviteTypeImpl(this);
  }

  @Override
  public ViewFactory createFactory() {
    return create();
  }
  
}
