/*
 * Remote store type for cargo lookups, implemented by CargoStore and held by IdolCache.
 */
package com.elvovex.lib.gear.ware.idol.store;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface CargoHandle extends RemoteStore {

}
