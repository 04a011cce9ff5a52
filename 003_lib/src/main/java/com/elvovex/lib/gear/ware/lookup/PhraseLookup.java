package com.elvovex.lib.gear.ware.lookup;

import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.cache.page.RemoteStore;
import com.elvovex.lib.gear.ware.article.BundleKey;

/**
 * The phrase lookup is used to fetch locale phrase translations.
 *
 * @see PhraseLookupService
 */
public interface PhraseLookup extends RemoteStore {

	/** Fetches a list of translation values for the requested range. */
	public void fetchPhrase(Callback callback, long from, long count, Key2 key, BundleKey bundle, boolean settings);

}
