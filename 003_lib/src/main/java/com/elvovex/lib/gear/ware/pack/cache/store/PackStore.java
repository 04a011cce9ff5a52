package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * The pack sheet requests of the pack service, as PackCache calls them.
 */
public interface PackStore {

	/** Requests all sheets. */
	public void releaseAll(Callback callback);

	/** Requests the sheets from 'first' to 'last' of a pack version, tagged with the given name (may be null). */
	public void fetchSheets(Callback callback, PackId pack, SemanticVersion version, long first, long last, String tag);

	/** Requests the sheets from 'first' to 'last' of a pack version with the given binding. */
	public void fetchSheetsWith(Callback callback, PackId pack, SemanticVersion version, long first, long last, Binding binding);

}
