package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.ware.article.Version2;

/**
 * The locale lookup is used to fetch locale translations.
 *
 * @see LocaleLookupService
 */
public interface LocaleLookup extends RemoteStore {

	/** Fetches a list of translation records for the requested range. */
	public void fetchLocale(Callback callback, long from, long count, Key2 key, Version2 version, boolean settings);

}
