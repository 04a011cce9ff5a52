package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.ware.article.Version2;

/**
 * The helper lookup is used to fetch a helper summary.
 *
 * @see HelperLookupService
 */
public interface HelperLookup extends RemoteStore {

	/** Fetches the helper summary for the requested user. */
	public void fetchHelper(Callback callback, Key2 key, Version2 version, UserId user, boolean settings);

}
