package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.ware.article.Version2;

/**
 * The domain lookup is used to fetch a domain article.
 *
 * @see DomainLookupService
 */
public interface DomainLookup extends RemoteStore {

	/** Fetches the requested domain. */
	public void fetchDomain(Callback callback, Key2 key, Version2 version, boolean settings);

}
