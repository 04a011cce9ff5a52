/*
 * Marker interface adding nothing to RemoteStore; Sheet implements it.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface SheetApi extends RemoteStore {

}
