/*
 * Factory behind FriendInviteBase.type: create delegates to createFriendInvite, which builds a new
 * FriendInviteSender bound to the given cache.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Friend Invite.
 */
class FriendInviteTypeImpl extends FriendInviteTypeBase {

  final FriendInviteType type;

  FriendInviteTypeImpl(FriendInviteType type) {
    this.type = type;
  }

  public FriendInviteBase createFriendInvite(ViewCache cache) {
    return new FriendInviteSender(cache);
  }

  @Override
  public ViewHandle create(ViewCache cache) {
    return createFriendInvite(cache);
  }
  
}
