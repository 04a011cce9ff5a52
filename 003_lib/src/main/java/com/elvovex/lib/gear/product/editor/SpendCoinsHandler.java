/*
 * Reacts to selection changes in a products panel's list, refreshing the list first on both
 * events. Selecting a listing opens the inventory buy flow on the billing info for this user.
 * Deselecting one prices it from the wallet and opens a coin spend confirmation, whose handler
 * carries out the spend.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.EntryList;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;

class SpendCoinsHandler implements ProductSelectionListener {
	final ProductsPanel presenter;
	final UserId session;
	final EntryList wallet;
	
	SpendCoinsHandler(ProductsPanel presenter, UserId session, EntryList wallet) {
		this.presenter = presenter;
		this.session = session;
		this.wallet = wallet;
	}

	@Override
	public void productSelected(Listing selected) {
		// update deselect
		presenter.productList.refresh();
		// open confirmation payment dialog
		InventoryBuyController.open(presenter.context.getNotifier().getBillingInfo(), selected, session, new SpendCallback(this));
	}

	@Override
	public void productDeselected(Listing deselected) {
		// update deselect
		presenter.productList.refresh();
		// open confirmation payment dialog
		CharSequence description = StringUtil.wrapText(Messages.translateFormat("ChosenToSpendCoinsonXETC[i18n]: You have chosen to spend coins on {TINT:ff11beff}{0}{/TINT}. Please confirm if you would like to continue.", Messages.translate(deselected.getTitle())));
		// The cost is the wallet entry for the coin product and the listing's category, adjusted
		// by the listing's expiry; the same value is shown in the dialog and then charged by
		// SpendConfirmHandler.
		long cost = wallet.find(StoreItem.defaultProduct, deselected.getCategory()).adjust(deselected.getExpiry());
		SpendConfirmDialog.open(description, cost, new SpendConfirmHandler(this, cost, deselected));
	}

}
