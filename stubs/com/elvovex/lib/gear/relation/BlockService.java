package com.elvovex.lib.gear.relation;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;

/**
 * STAND-IN for the client of the server's block service (whether each of the given accounts is
 * blocked); its wire protocol is not in this tree. Every check fails its callback; nothing is
 * sent.
 */
public final class BlockService {

	/**
	 * Loads one flag (Boolean[], in the order of the users) per user: true if the user is blocked.
	 */
	public void check(Callback callback, UserId[] users) {
		callback.fail(new UnsupportedOperationException("Block service protocol not available (stand-in client)."));
	}

}
