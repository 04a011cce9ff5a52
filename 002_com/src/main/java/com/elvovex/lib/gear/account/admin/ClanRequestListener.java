package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.ObjectId;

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
  public void onUserSelected(ObjectId user) {
    // Same as the member listener: uses the panel's context and current selection.
    ProfileController.open(owner.context, owner.user, user);
  }
}
