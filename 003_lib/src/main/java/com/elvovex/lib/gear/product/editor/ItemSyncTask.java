/*
 * Action that opens BargainDialog.promptUniqueId for one store item with the market manager's
 * search, then reloads the screen through ItemSyncCallback once a result arrives.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.gear.inventory.StoreItem;

class ItemSyncTask implements Action3 {
	
	final ProductListLoader screen;
	final StoreItem member;

	ItemSyncTask(ProductListLoader screen, StoreItem member) {
		this.screen = screen;
		this.member = member;
	}
	
	@Override
	public void perform() {
		BargainDialog.promptUniqueId(new ItemSyncCallback(this), screen.market.getManager().getSearch(), member);
	}

}
