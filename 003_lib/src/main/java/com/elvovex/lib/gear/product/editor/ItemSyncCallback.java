/*
 * Listener for the prompt started by ItemSyncTask; on any result it ignores the listing and
 * reloads the screen view from its market.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.Listing;

class ItemSyncCallback implements BargainResultListener {

	final ItemSyncTask task;
	
	ItemSyncCallback(ItemSyncTask task) {
		this.task = task;						
	}
	
	@Override
	public void onResult(Listing item) {
		// redraw
		task.screen.view.load(task.screen.market);
	}
	
}
