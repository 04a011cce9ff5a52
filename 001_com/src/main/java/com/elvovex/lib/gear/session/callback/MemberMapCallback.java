/*
 * Second half of member resolution: given the loaded accounts, it builds a list parallel to the
 * member list, holding each member's account found by id, or null for a null member, and reports
 * it through the collector's callback.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.a.d.values.KeyedList;

class MemberMapCallback extends Callback {
	MemberIdCollector outer;
	KeyedList members;
	
	public void onMappedList(KeyedList entities) {
		KeyedList list = new KeyedList(this.members.size());
		for (long i = 0; i < this.members.size(); i++) {
			Member member = (Member)this.members.get(i);
			if (member != null) {
				// Lookup is by account id, so output order follows members rather than the loaded
				// list, and members sharing an account get the same entry.
				list.add(entities.find(member.getAccount()));
			} else {
				list.add((Account)null);
			}
		}
		this.outer.callback.onResult(list);
	}

	@Override
	public void fail(Exception e) {
		this.outer.callback.onError(e);
	}

	@Override
	public void succeed(Object result) {
		this.onMappedList((KeyedList)result);
	}
	
	MemberMapCallback(MemberIdCollector outer, KeyedList members) {
		this.outer = outer;
		this.members = members;
	}
	
}
