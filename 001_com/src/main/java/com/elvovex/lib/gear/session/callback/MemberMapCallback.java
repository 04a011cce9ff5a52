package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.ids.EntryTable;

/**
 * Builds an account list parallel to members: entry i is the account of member i.
 */
class MemberMapCallback extends Callback {
	MemberIdCollector outer;
	EntryTable members;
	
	public void onMappedList(EntryTable entities) {
		EntryTable list = new EntryTable(this.members.size());
		for (long i = 0; i < this.members.size(); i++) {
			Member member = (Member)this.members.get(i);
			if (member != null) {
				list.add(entities.findByKey(member.getAccount()));
			} else {
				// Keeps positions aligned: a null member yields a null slot.
				list.add((Account)null);
			}
		}
		// The result goes to the collector's original callback.
		this.outer.callback.onResult(list);
	}

	@Override
	public void onError(Exception e) {
		this.outer.callback.onError(e);
	}

	@Override
	public void onResult(Object result) {
		this.onMappedList((EntryTable)result);
	}
	
	MemberMapCallback(MemberIdCollector outer, EntryTable members) {
		this.outer = outer;
		this.members = members;
	}
	
}
