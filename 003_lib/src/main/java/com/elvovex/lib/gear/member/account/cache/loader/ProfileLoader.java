package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;

/**
 * Loads the registry (profile) info of users from the user service, as UserManager calls it.
 */
public interface ProfileLoader {

	/** Sets the timeout of the following requests, in milliseconds. */
	public void setTimeout(long milliSeconds);

	/** Loads the registry info of one user. */
	public void load(Callback callback, UserId user, boolean current);

}
