/*
 * Marker interface adding nothing to RemoteStore; EnrolEntry implements it.
 */
package com.elvovex.lib.gear.file.browse.sheet;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface EnrolEntryApi extends RemoteStore {

}
