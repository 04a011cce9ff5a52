package com.elvovex.lib.gear.member.account.cache.loader;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * Loads the role list from the user service, as UserManager calls it.
 */
public interface RoleLoader {

	/** Loads the roles from 'from' to 'to'. */
	public void load(Callback callback, long from, long to);

}
