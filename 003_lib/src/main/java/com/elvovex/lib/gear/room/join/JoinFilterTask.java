/*
 * Runs after one room's play and game results have loaded. It drops flagged profiles from the
 * loaded members, then builds a JoinEntry from those members, the parent's room and play messages
 * and the loaded invites, and hands it to the parent task's callback.
 */
package com.elvovex.lib.gear.room.join;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.gear.identity.Profile;

class JoinFilterTask extends VoidCallback {

	final SettableHolder members;
	final SettableHolder invites;
	final JoinLoadTask parent;
	
	JoinFilterTask(JoinLoadTask parent, SettableHolder members, SettableHolder invites) {
		this.parent = parent;
		this.members = members;
		this.invites = invites;
	}

	@Override
	public void succeed() {
		// remove flagged profiles
		for (long c = ((KeyedList) members.value).size()-1; c >= 0; c--) {
			Profile profile = (Profile) ((KeyedList) members.value).get(c);
			if (profile.isFlagged()) {
				((KeyedList) members.value).removeAt(c);
			}
		}
		
		parent.callback.succeed(JoinEntry.create(parent.gameSession, (KeyedList) members.value, (KeyedList)parent. roomMessages.value, (KeyedList) invites.value, (KeyedList) parent.playMessages.value));
	}
	
	@Override
	public void fail(Exception exception) {
		parent.callback.fail(exception);
	}
	
}
