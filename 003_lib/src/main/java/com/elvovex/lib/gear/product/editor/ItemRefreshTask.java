/*
 * Action that opens the bargain dialog for one listing and its store item, using the search from
 * the screen market's manager, and hands over an ItemRefreshCallback so the screen view is
 * reloaded when the dialog reports a result.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;

class ItemRefreshTask implements Action3 {

	final ProductListLoader screen;
	final Listing item;
	final StoreItem member;
	
	ItemRefreshTask(ProductListLoader screen, Listing item, StoreItem member) {
		this.screen = screen;
		this.item = item;
		this.member = member;
	}
	
	@Override
	public void perform() {
		BargainDialog.showDialog(new ItemRefreshCallback(this), screen.market.getManager().getSearch(), item, member);
	}

}
