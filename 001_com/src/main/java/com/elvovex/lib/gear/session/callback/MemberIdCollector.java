package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.ids.EntryTable;
import com.elvovex.lib.util.data.ids.KeySet;

/**
 * Collects distinct account keys from loaded members, then loads those accounts in one request.
 */
class MemberIdCollector extends Callback {
	Session owner;
	Callback callback;
	
	public void onIdsCollected(EntryTable members) {
		KeySet ids = new KeySet(members.size());
		for (long i = 0; i < members.size(); i++) {
			Member member = (Member)members.get(i);
			// Null entries are skipped so they add no key.
			if (member != null) {
				// Each account is requested once even if it appears in several memberships.
				if (!ids.contains(member.getAccount())) {
					ids.add(member.getAccount());
				}
			}
		}
		this.owner.loadAccounts(new MemberMapCallback(this, members), ids);
	}

	@Override
	public void onError(Exception e) {
		this.callback.onError(e);
	}

	@Override
	public void onResult(Object ids) {
		this.onIdsCollected((EntryTable)ids);
	}
	
	MemberIdCollector(Session owner, Callback callback) {
		this.owner = owner;
		this.callback = callback;
	}
	
}
