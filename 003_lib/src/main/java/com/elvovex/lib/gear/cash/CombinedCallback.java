/*
 * Done callback for a multi-product listing fetch. It reads the holder array in index order,
 * concatenates every KeyedList it finds into one list, and passes that list, or a failure, to the
 * wrapped callback.
 */
package com.elvovex.lib.gear.cash;

import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.gear.inventory.Listing;

/**
 * Merges the listings of several fetches into one list.
 * 
 */
class CombinedCallback extends VoidCallback {

	final SettableHolder[] results;
	final Callback callback;	
	final Cash cash;	
	
	CombinedCallback(Cash cash, SettableHolder[] results, Callback callback) {
		this.cash = cash;
		this.results = results;
		this.callback = callback;		
	}
	
	@Override
	public void succeed() {
		// The first pass only sizes the result. For holders holding 3, null and 2 listings, total
		// is 5; null holders are skipped in both passes.
		int total = 0;
		for (int i = 0; i < this.results.length; i++) {
			if (this.results[i].value != null) {
				total += ((KeyedList)results[i].value).size();
			}
		}
		
		KeyedList listings = new KeyedList(total);
		for (int i = 0; i < this.results.length; i++) {
			if (this.results[i].value != null) {
				for (int j = 0; j < ((KeyedList)results[i].value).size(); j++) {
					listings.add((Listing)((KeyedList)results[i].value).get(j));
				}
			}
		}		
		
		callback.succeed(listings);
	}	
	
	@Override
	public void fail(Exception exception) {
		callback.fail(exception);		
	}
	
}
