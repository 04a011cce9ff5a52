package com.elvovex.lib.gear.relation;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;

/**
 * STAND-IN for the client of the server's account index service (the account count, and the
 * links and merges of a batch of accounts that the relation graph is built from); its wire
 * protocol is not in this tree. Every load fails its callback; nothing is sent.
 */
public final class IndexService {

	/**
	 * Loads the highest account id (Long), the end of the range the graph is built over.
	 */
	public void load(Callback callback) {
		callback.fail(new UnsupportedOperationException("Index service protocol not available (stand-in client)."));
	}

	/**
	 * Loads the links (KeyedList) of the listed users.
	 */
	public void loadKeys(Callback callback, KeyList users) {
		callback.fail(new UnsupportedOperationException("Index service protocol not available (stand-in client)."));
	}

	/**
	 * Loads the merges (KeyedList) of the listed users.
	 */
	public void loadFlags(Callback callback, KeyList users) {
		callback.fail(new UnsupportedOperationException("Index service protocol not available (stand-in client)."));
	}

}
