package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;

/**
 * Loads teams from the user service, as UserManager calls it.
 */
public interface TeamLoader {

	/** Loads the teams. */
	public void load(Callback callback);

	/** Loads the teams from 'from' to 'to' of the user. */
	public void load(Callback callback, long from, long to, UserId user);

	/** Loads the teams from 'from' to 'to' within the key range from2 to to2. */
	public void load(Callback callback, long from, long to, String from2, String to2);

	/** Loads the entries from 'from' to 'to'. */
	public void load(Callback callback, long from, long to);

}
