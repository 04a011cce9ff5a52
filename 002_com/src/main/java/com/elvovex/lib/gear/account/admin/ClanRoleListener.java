/*
 * Opens the selected member's profile through ProfileController, passing the owning panel's
 * session and its current selection as read at click time.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.gear.account.UserId;

/**
 * Opens the profile of the selected member.
 */
class ClanRoleListener implements MemberListener {

  final ClanPanel owner;
  
  ClanRoleListener(ClanPanel owner) {
    this.owner = owner;
  }
  
	@Override
	public void memberSelected(UserId id) {
		ProfileController.open(owner.context, owner.user, id);
	}
}
