package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.ware.download.PackLocator;

/**
 * Loads a page within a pack sheet from the pack service, as PackCache calls it.
 */
public interface PageLoader {

	public void load(Callback callback, PackLocator locator);

}
