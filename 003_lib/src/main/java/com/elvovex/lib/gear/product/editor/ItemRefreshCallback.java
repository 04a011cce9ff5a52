/*
 * Bargain result listener that ignores the returned listing and reloads its task's screen view
 * from that screen's market.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.Listing;

class ItemRefreshCallback implements BargainResultListener {
	
	final ItemRefreshTask task;
	
	ItemRefreshCallback(ItemRefreshTask task) {
		this.task = task;						
	}
	
	@Override
	public void onResult(Listing item) {
		// redraw
		task.screen.view.load(task.screen.market);
	}
		
}
