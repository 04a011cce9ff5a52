/*
 * Fills in memberships for ids not yet in the session's memberCache: for each such id it searches
 * the loaded members for an entry with that key, writes the match or null into the output list at
 * the id's position, and caches it. Ids already cached leave their list slot unchanged.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.util.data.ids.KeySet;

class MembershipSync extends Callback {
	Session owner; 
	KeySet members;
	KeyedList list;
	Callback callback;
	
	public void onMembersSynced(KeyedList members) {
		for (int i = 0; i < this.members.size(); i++) {
			UserId member = (UserId)this.members.get(i);
			// containsKey is used rather than a null check, so ids cached with null are skipped as
			// well.
			if (!this.owner.memberCache.containsKey(member)) {
				Member membership = null;
				for (int j = 0; j < members.size(); j++) {
					Member entry = (Member)members.get(j);
					if ((entry != null) && entry.getKey().equals(member)) {
						membership = entry;
						break;
					}
				}
				// Positions in list match positions in the id set, so list must have a slot for
				// every id.
				this.list.set(membership, i);
				// A miss is cached as null, so a later sync will not look this id up again.
				this.owner.memberCache.put(member, membership);
			}
		}
		
		this.callback.succeed(this.list);
	}
	
	@Override
	public void fail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void succeed(Object result) {
		this.onMembersSynced((KeyedList)result);
	}
	
	MembershipSync(Session owner, KeySet members, KeyedList list, Callback callback) {
		this.owner = owner;
		this.members = members;
		this.list = list;
		this.callback = callback;
	}
	
}
