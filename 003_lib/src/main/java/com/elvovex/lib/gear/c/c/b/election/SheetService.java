/*
 * Remote store interface for sheets, adding no members to RemoteStore.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface SheetService extends RemoteStore {


}
