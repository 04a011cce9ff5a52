package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.util.data.ids.KeySet;

/**
 * Fills memberCache for members not cached yet, using the loaded memberships.
 */
class MembershipSync extends Callback {
	Session owner; 
	KeySet members;
	EntryTable list;
	Callback callback;
	
	public void onMembersSynced(EntryTable members) {
		for (int i = 0; i < this.members.size(); i++) {
			GearConfig member = (GearConfig)this.members.get(i);
			// Already-cached members, including cached nulls, are left untouched.
			if (!this.owner.memberCache.containsKey(member)) {
				Member membership = null;
				for (int j = 0; j < members.size(); j++) {
					Member entry = (Member)members.get(j);
					if ((entry != null) && entry.getKey().equals(member)) {
						membership = entry;
						break;
					}
				}
				// Stores at the member's index; null when no membership was found.
				this.list.put(membership, i);
				// Caches null too, so a missing membership is not fetched again.
				this.owner.memberCache.put(member, membership);
			}
		}
		
		this.callback.onResult(this.list);
	}
	
	@Override
	public void onError(Exception e) {
		this.callback.onError(e);
	}

	@Override
	public void onResult(Object result) {
		this.onMembersSynced((EntryTable)result);
	}
	
	MembershipSync(Session owner, KeySet members, EntryTable list, Callback callback) {
		this.owner = owner;
		this.members = members;
		this.list = list;
		this.callback = callback;
	}
	
}
