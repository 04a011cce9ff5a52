package com.elvovex.lib.gear.relation;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;

/**
 * STAND-IN for the client of the server's relation service (which accounts are related to an
 * account: its Member with the neighbourhood of evidence); its wire protocol is not in this tree.
 * Every load fails its callback; nothing is sent.
 */
public final class RelationService {

	/**
	 * Loads the relations (Member, or null when the user has none) of the given user.
	 */
	public void load(Callback callback, UserId user) {
		callback.fail(new UnsupportedOperationException("Relation service protocol not available (stand-in client)."));
	}

	/**
	 * Loads the relations (KeyedList of Member) of the listed users.
	 */
	public void submit(Callback callback, KeyList users) {
		callback.fail(new UnsupportedOperationException("Relation service protocol not available (stand-in client)."));
	}

}
