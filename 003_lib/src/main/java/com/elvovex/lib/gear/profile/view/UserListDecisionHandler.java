/*
 * Acts on a row's decisions for the list. Accepting sets the user's role to guest and rejecting
 * removes the member; both act on the clan team cache of the list's current owner user.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.text.Messages;

class UserListDecisionHandler implements UserDecisionListener {

	final UserListRefreshTask owner;
	
	UserListDecisionHandler(UserListRefreshTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDecision(UserId user, boolean accept) {
		//show progress bar:
		TextBlock progress = Alerts.createText((CharSequence)(Messages.translate(accept ? "adding[i18n]: adding" : "rejecting[i18n]: rejecting") + "..."));
		
		// The progress text is created before the request is sent, and the callback refreshes it
		// on success or failure.
		if (accept) {
			//add as guest
			owner.owner.group.getManager().getHost().getClanTeam(owner.owner.user).setRole(new AddUserCallback(this, progress), user, Role.GUEST);
		} else {
			//remove
			owner.owner.group.getManager().getHost().getClanTeam(owner.owner.user).removeMember(new RejectUserCallback(this, progress), user);
		}
	}

	@Override
	public void onRemove(UserId user) {
		// Profile clicks become onSelect calls on the list presenter's listener.
		owner.owner.listener.onSelect(user);
	}
	
}
