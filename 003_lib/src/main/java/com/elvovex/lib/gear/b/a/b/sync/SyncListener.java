/*
 * Declares two authenticated submissions: one takes an expected version id, a transaction id and a
 * flag; the other takes a transaction id and a user id.
 */
package com.elvovex.lib.gear.b.a.b.sync;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;

public interface SyncListener extends LongCallback {

	public void submit(VoidCallback callback, UserId expectedFriendVersion, UserId transactionId, boolean addConnection);

	public void submit(VoidCallback callback, UserId transactionId, UserId userId);

}
