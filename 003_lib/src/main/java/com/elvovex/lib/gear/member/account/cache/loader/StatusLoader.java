package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Loads the status entries of team members from the user service, as UserManager calls it.
 */
public interface StatusLoader {

	/** Loads the entries from 'from' to 'to' of the given type, changed since begin (all if null). */
	public void load(Callback callback, long from, long to, UserId member, UserType type, CalendarTime begin);

	/** Loads the entries from 'from' to 'to' of the given type. */
	public void load(Callback callback, long from, long to, UserId member, UserType type);

}
