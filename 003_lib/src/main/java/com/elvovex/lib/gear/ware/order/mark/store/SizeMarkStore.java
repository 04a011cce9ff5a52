/*
 * Adds no members to RemoteStore; MarkCache uses it only for per-user range loads.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface SizeMarkStore extends RemoteStore {

}
