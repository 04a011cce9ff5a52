/*
 * First half of resolving members to accounts: collects the distinct account ids of a loaded
 * member list, skipping null entries, and asks the session to load those accounts;
 * MemberMapCallback then maps them back in the original order.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.util.data.ids.KeySet;

class MemberIdCollector extends Callback {
	Session owner;
	Callback callback;
	
	public void onIdsCollected(KeyedList members) {
		// The member count is an upper bound on capacity, since nulls and duplicates are skipped.
		KeySet ids = new KeySet(members.size());
		for (long i = 0; i < members.size(); i++) {
			Member member = (Member)members.get(i);
			if (member != null) {
				// Keeps each account id once; for example three members of one account yield a
				// single id.
				if (!ids.contains(member.getAccount())) {
					ids.add(member.getAccount());
				}
			}
		}
		this.owner.loadAccounts(new MemberMapCallback(this, members), ids);
	}

	@Override
	public void fail(Exception e) {
		this.callback.fail(e);
	}

	@Override
	public void succeed(Object ids) {
		this.onIdsCollected((KeyedList)ids);
	}
	
	MemberIdCollector(Session owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
