/*
 * Marker type for the echelon store, adding nothing to RemoteStore.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface EchelonListener extends RemoteStore {

}
