/*
 * Filter that admits an actor only when the team membership found for it has a kind included in
 * Role.ACTOR. The target is passed along, but the decision rests on the actor alone.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.listing.cache.Filter;
import com.elvovex.lib.gear.keys.Role;

class ActorPermissionChecker implements Filter {
	final UserManager owner;

	ActorPermissionChecker(UserManager owner) {
		this.owner = owner;
	}
	
	public boolean canAct(UserId actor, UserId target) {
		// find out what team we act for (if any)
		TeamMember acting = owner.findClan(actor);
		if (acting != null && Role.ACTOR.includes(acting.getKind())) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean accept(Key actor, UserId target) {
		// The key must be a UserId, otherwise the cast throws ClassCastException.
		return canAct((UserId)actor, target);
	}
}
