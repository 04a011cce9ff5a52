package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Loads team memberships (TeamMember) from the user service, as UserManager calls it.
 */
public interface MemberLoader {

	/** Loads the memberships from 'from' to 'to' of the user. */
	public void load(Callback callback, long from, long to, UserId user, boolean current);

	/** Loads the memberships of the given users. */
	public void loadAll(Callback callback, KeyList users);

	/** Loads the members from 'from' to 'to' of the team. */
	public void load(Callback callback, long from, long to, UserId member);

	/** Loads the member info of the user. */
	public void load(Callback callback, UserId member);

	/** Loads the members from 'from' to 'to' of the given type, changed since begin (all if null). */
	public void load(Callback callback, long from, long to, UserId member, UserType type, CalendarTime begin);

}
