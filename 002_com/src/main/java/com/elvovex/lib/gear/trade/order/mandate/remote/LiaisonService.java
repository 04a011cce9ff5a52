/*
 * Declares no methods of its own; it only extends LongCallback.
 */
package com.elvovex.lib.gear.trade.order.mandate.remote;

import com.elvovex.lib.gear.cache.file.LongCallback;

public interface LiaisonService extends LongCallback {

	
	
}
