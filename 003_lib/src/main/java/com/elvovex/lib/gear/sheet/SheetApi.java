package com.elvovex.lib.gear.sheet;

import com.elvovex.lib.gear.cache.page.RemoteStore;

/**
 * Remote access to the sheet content store.
 */
public interface SheetApi extends RemoteStore {

}
