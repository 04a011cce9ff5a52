package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;

/**
 * Loads user records (Account) from the user service, as UserManager calls it. The boolean of the
 * load methods asks for the current record (true) rather than a possibly cached one.
 */
public interface UserLoader {

	/** Loads the record with the given key; the callback gets one Account. */
	public void loadKey(Callback callback, Key key);

	/** Loads the record of one user; the callback gets one Account. */
	public void load(Callback callback, UserId user, boolean current);

	/** Loads the records of several users; the callback gets a KeyedList of Account. */
	public void load(Callback callback, KeyList users, boolean current);

	/** Loads the records from 'from' to 'to' that match the options. */
	public void load(Callback callback, long from, long to, QueryOptions options, boolean current);

}
