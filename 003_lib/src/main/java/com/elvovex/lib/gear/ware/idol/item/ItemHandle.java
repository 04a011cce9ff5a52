/*
 * Callback type of the idol item store, held by IdolCache as its CachedNetwork delegate.
 */
package com.elvovex.lib.gear.ware.idol.item;

import com.elvovex.lib.gear.cache.file.LongCallback;

public interface ItemHandle extends LongCallback {

}
