package com.elvovex.lib.gear.sync.request;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;

/**
 * The game enrolment store of a match session.
 */
public interface EnrolListener {

	public void setTimeout(long millis);

	public void fetchAll(Callback callback, KeyList identities);

	public void fetchRange(Callback callback, long first, long last, Game game);

	public void fetchRange(Callback callback, long first, long last, UserId user);

}
