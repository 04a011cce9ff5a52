package com.elvovex.lib.gear.ware.pack.cache.store;

import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Marker type for the store that reads pack sheets (InstalledPack) by pack id.
 */
public interface SheetStore extends RemoteStore {

}
