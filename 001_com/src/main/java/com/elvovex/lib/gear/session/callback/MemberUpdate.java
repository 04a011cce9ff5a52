/*
 * Applies a completed membership change to the session's local member table: a null role removes
 * the target's entry, otherwise that entry gets the new role and note. Local state changes only
 * while the session's current ref still equals member; the caller's callback succeeds either way,
 * and failures pass straight through.
 */
package com.elvovex.lib.gear.session.callback;

import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.core.access.Role;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.core.account.Member;
import com.elvovex.lib.gear.account.UserType;

class MemberUpdate extends ThreadSafeVoidCallback {
	Session owner;
	UserId member;
	Role role;
	UserId target; 
	String note;
	VoidCallback callback;
	
	// complete the process
	@Override
	public void onSucceed() {
		if (this.member.equals(this.owner.getCurrentRef())) {
			// only update if still in the same gear
			if (this.role == null) {
				// remove from members
				if (this.owner.members != null) {
					for (int i = 0; i < this.owner.members.size(); i++) {
						if (((Member)this.owner.members.get(i)).getAccount().equals(this.target)) {
							// Only the first matching entry is removed, and break stops the loop
							// before the shifted indices are visited again.
							this.owner.members.removeAt(i);
							if (this.target.getType() == UserType.CLAN) {
								// Storing null instead of removing keeps the key present, so a
								// containsKey check such as the one in MembershipSync treats it as
								// resolved with no membership.
								this.owner.memberCache.put(this.member, null);  // mark the gear we've no clan membership!
							}
							break;
						}
					}
				}
			} else {
				// modify members
				if (this.owner.members != null) {
					for (int i = 0; i < this.owner.members.size(); i++) {
						if (((Member)this.owner.members.get(i)).getAccount().equals(this.target)) {
							((Member)this.owner.members.get(i)).setRole(this.role);
							((Member)this.owner.members.get(i)).setNote(this.note);
							if (this.target.getType() == UserType.CLAN) {
								// For a clan target the cache gets the same Member instance just
								// modified.
								this.owner.memberCache.put(this.member, this.owner.members.get(i));
							}
							break;
						}
					}
				}
			}
		}
		this.callback.succeed();
	}

	@Override
	public void onFail(Exception e) {
		this.callback.fail(e);
	}
	
	MemberUpdate(Session owner, UserId member, Role role, UserId target, String note, VoidCallback callback) {
		this.owner = owner;
		this.member = member;
		this.role = role;
		this.target = target;
		this.note = note;
		this.callback = callback;
	}
	
}
