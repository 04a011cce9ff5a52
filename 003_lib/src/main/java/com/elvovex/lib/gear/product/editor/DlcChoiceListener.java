package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.review.DuplicatePurchaseChecker;
import com.elvovex.lib.boot.review.StoreService;
import com.elvovex.lib.gear.app.main.BaseStore;
import com.elvovex.lib.gear.inventory.InventoryExtern;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * Handles the DLC versus in-app choice; option 0 records the store purchase and cancels the
 * callback.
 */
class DlcChoiceListener implements AlertCallback {

	final StoreService billing;
	final DuplicatePurchaseChecker product;
	final Listing[] items;
	final DlcPurchaseTask parent;

	DlcChoiceListener(DlcPurchaseTask parent, StoreService billing, DuplicatePurchaseChecker product, Listing[] items) {
		this.parent = parent;
		this.billing = billing; 
		this.product = product;
		this.items = items;
	}

	@Override
	public void onResult(int option) {
		if (option == 0) {
			// let the system know we have bought it now
			billing.addPurchase(product);
			
			// make sure to cancel the callback
			parent.callback.onCancel();
		} else {
			// in-app purchase: we first need to check if it is
			// worth it to put the item up for purchase at all...

			// check if product pack to begin with
			boolean productPackItem = PackId.isPackString(parent.title);
			// The item counts as a pack if either the title or one of the products' store titles
			// is a pack string.
			if (!productPackItem && (parent.products != null)) {
				// check all the products for a match
				for (int i = 0; i < parent.products.length; i++) {
					StoreItem item = parent.target.getProduct(parent.products[i]);
					if (item != null) {
						if (PackId.isPackString(item.getTitle())) {
							productPackItem = true;
							break;
						}
					}
				}
			}

			// only allow if not fully unlocked and platform handler
			// enabled, and at that only if extern-implementation
			boolean allowInAppPurchase =
				productPackItem && // product pack(s) only
				!parent.target.isPurchased(BaseStore.UNLOCK_FULL) &&
				billing.isEnabled();
			if (allowInAppPurchase) {
				allowInAppPurchase = (parent.target instanceof InventoryExtern);
			}
			if (allowInAppPurchase) {
				// find billing products in inventory
				InventoryExtern inventory = (InventoryExtern) parent.target;
					
				// inquiring products in store...
				TextBlock loadingDialog = Alerts.createText(Messages.translate("loading[i18n]: loading") + "..."); // ex: Loading...
				// Restores purchases first, so EntitlementTask can see whether pack access is
				// already owned.
				inventory.restorePurchases(new EntitlementTask(this, loadingDialog));
			} else {
				// otherwise payment dialog with coins...
				ProductLoader.loadItems(parent.target, parent.callback, parent.title, parent.products, items);
			}
		}
	}

	/**
	 * Closing the dialog without a choice still cancels the callback.
	 */
	@Override
	public void onDismiss() {
		// make sure to cancel the callback
		parent.callback.onCancel();
	}
}
