package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.keys.Role;

/**
 * Applies a role change to the local team list, but only when the change is about the current
 * user.
 */
class RosterUpdateCallback extends ThreadSafeVoidCallback {
	final UserId target;
	final Role newStatus;
	final UserId parentTarget;
	final String note;
	final VoidCallback callback;
	final UserManager owner;

	RosterUpdateCallback(UserManager owner, UserId target, Role newStatus, UserId parentTarget, String note, VoidCallback callback) {
		this.owner = owner;
		this.target = target;
		this.newStatus = newStatus;
		this.parentTarget = parentTarget;
		this.note = note;
		this.callback = callback;
	}

	@Override
	public void onSucceed() {
		// update cached object (if updated is actually ourself)
		if (target.equals(owner.getAccount())) {
			// A null role means the user left the team, so the membership is removed rather than
			// updated.
			if (newStatus == null) {
				// remove from owner object
				if (owner.teams != null) {
					for (int index =0; index < owner.teams.size(); index++) {
						if (((TeamMember)owner.teams.get(index)).getTeam().equals(parentTarget)) {
							// we left the team
							owner.teams.removeAt(index);
							// Only clan memberships are mirrored in teamCacheByTeam; a null entry
							// records that the user has no clan.
							if (parentTarget.getType() == UserType.CLAN) {
								// clan, also remove membership from specialized cache
								owner.teamCacheByTeam.put(target, null);
							}
							
							// done with this change
							break;
						}
					}
				}
			} else {
				// update owner object
				if (owner.teams != null) {
					// Only the first matching team entry is changed.
					for (int index =0; index < owner.teams.size(); index++) {
						if (((TeamMember)owner.teams.get(index)).getTeam().equals(parentTarget)) {
							// we reset (promote / demote) our role in the team
							((TeamMember)owner.teams.get(index)).setKind(newStatus);
							((TeamMember)owner.teams.get(index)).setMoniker(note); // use generic "note" also as "moniker" (optional)				
							if (parentTarget.getType() == UserType.CLAN) {
								// clan, also update membership in specialized cache
								owner.teamCacheByTeam.put(target, (TeamMember)owner.teams.get(index));
							}
							
							// done with this change
							break;
						}
					}
				}
			}
		} 
		
		// done
		callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		callback.fail(e);
	}
}
