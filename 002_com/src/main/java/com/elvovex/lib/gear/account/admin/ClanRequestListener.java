package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

/**
 * Event listener.
 */
class ClanRequestListener implements UserSelectionListener {

  final ClanPanel owner;
  
  ClanRequestListener(ClanPanel owner) {
    this.owner = owner;
  }
  
  /**
   * Opens the profile of the selected user.
   */
  @Override
  public void onUserSelected(UserId user) {
    // Same as the member listener: uses the panel's context and current selection.
    ProfileController.open(owner.context, owner.user, user);
  }
}
