/*
 * Adds no members to RemoteStore; MarkCache uses it for single-item, multi-item and range loads.
 */
package com.elvovex.lib.gear.ware.order.mark.store;

import com.elvovex.lib.gear.cache.page.RemoteStore;

public interface MarkStore extends RemoteStore {
	
}
