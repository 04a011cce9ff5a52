/*
 * Receives the listings found for a purchase request and decides how the user pays. It closes the
 * loading dialog, then shows only the first listing with an active deal if there is one.
 * Otherwise, when the store service knows any requested product, it asks the user to choose DLC or
 * in-app purchase through DlcChoiceListener, and if not, it passes all listings to the
 * coin-payment loader. Failures close the dialog and show an error that cancels the spend
 * listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.Product;

class DlcPurchaseTask extends ThreadSafeCallback {

	final TextBlock loadingDialog;
	final Inventory target;
	final SpendDialogListener callback;
	final String title;
	final Product[] products;

	DlcPurchaseTask(TextBlock loadingDialog, Inventory target, SpendDialogListener callback, String title, Product[] products) {
		this.loadingDialog = loadingDialog;
		this.target = target;
		this.callback = callback;
		this.title = title;
		this.products = products;
	}
	
	/**
	 * Expects a non-null array; an empty one finds no active deal and falls through to the DLC
	 * check.
	 */
	public void onItemsLoaded(Listing[] items) {
		// close loading dialog
		loadingDialog.refresh();

		// find if we have one of the DLC type items
		Listing item = null;
		// First match wins: with deals inactive, active, active, only index 1 is shown.
		for (int i = 0; i < items.length; i++) {
			if (items[i].getDeal().isActive()) {
				item = items[i];
				break;
			}
		}

		if (item != null) {
			// show only the active item
			ProductLoader.loadItems(target, callback, title, new Product[] { item.getCategory() }, new Listing[] { item });
		} else {
			// no active item: offer DLC or in-app purchase if the store
			// knows one of the products, otherwise show the items for coin payment
			StoreService handler = BootController.displayFacade.getStoreService();
			DuplicatePurchaseChecker duplicateHelper = null;
			if ((handler != null) && (products != null)) {
				for (int i = 0; i < products.length; i++) {
					duplicateHelper = handler.findPurchase(products[i]);
					if (duplicateHelper != null) break;
				}
			}

			if (duplicateHelper != null) {
				String text = Messages.translate("DLCPurchaseInformationETC[i18n]: Do you want to purchase the {BOLD}DLC{/BOLD}, or get the product via an {BOLD}in-app purchase{/BOLD}?");
				String action1 = Messages.translate("BuyDLC[i18n]: Buy DLC");
				String action2 = Messages.translate("BuyInApp[i18n]: Buy In-App");
				
				// The choice listener gets the checker of the first product the store knows, plus
				// all listings, so its coin fallback can still show them.
				Alerts.showDialog(MessageType.INQUIRY, Messages.translate("DLCPurchase[i18n]: DLC Purchase?"), text, new DlcChoiceListener(this, handler, duplicateHelper, items), new CharSequence[] { action1, action2 });
			} else {
				// show payment dialog...				
				ProductLoader.loadItems(target, callback, title, products, items);
			}
		}
	}
	
	@Override
	public void onFail(Exception error) {
		// close loading dialog
		loadingDialog.refresh();

		// The error dialog's callback cancels the spend listener, so the caller learns of the
		// failure as a cancel.
		Alerts.showError(error, new DlcCancelTask(this));
	}

	@Override
	public void onSucceed(Object data) {		
		// Data that is not a Listing array throws ClassCastException here.
		Listing[] items = (Listing[]) data;
		onItemsLoaded(items);
	}
}
