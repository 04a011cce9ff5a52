/*
 * Filters list entries down to actors: accept casts the key to a UserId and hands it to isActor,
 * which looks the member up in the owning Session and accepts it only when a member exists and
 * Role.ACTOR includes its role.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.gear.core.access.Role;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.gear.ui.list.filter.Filter;
import com.elvovex.lib.a.d.values.Key;

final class ActorFilter implements Filter {
	Session owner;
	
	public boolean isActor(UserId reference, UserId user) {
		Member member = this.owner.getMember(reference);
		return ((member != null) && Role.ACTOR.includes(member.getRole()));
	}

	@Override
	public boolean accept(Key reference, UserId user) {
		return this.isActor((UserId)reference, user);
	}
	
	ActorFilter(Session owner) {
		this.owner = owner;
	}
	
}
