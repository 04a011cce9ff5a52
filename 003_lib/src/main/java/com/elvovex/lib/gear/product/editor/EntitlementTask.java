/*
 * Handles the restored purchase entitlements for the in-app path chosen in the DLC dialog. It
 * reaches the inventory, listener, title and products through the choice listener's purchase task.
 * After closing the loading dialog, it checks whether any entitlement maps to an installed store
 * item with a pack title. Without such access, only the listing for the chosen product goes to the
 * loader; with it, the full product and listing arrays do. Failures show an error whose callback
 * cancels the spend listener.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.inventory.InventoryExtern;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.gear.inventory.Product;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.ware.download.PackId;

class EntitlementTask extends ThreadSafeCallback {

	final TextBlock loadingDialog;
	final DlcChoiceListener parent;

	EntitlementTask(DlcChoiceListener parent, TextBlock loadingDialog) {
		this.parent = parent;
		this.loadingDialog = loadingDialog;
	}
	
	public void onEntitlements(ProductEntry[] received) {
		// close loading dialog
		loadingDialog.refresh();

		// check if we have a matching product
		InventoryExtern installed = (InventoryExtern) parent.parent.target;
		boolean productPackAccess = false;
		for (int i = 0; i < received.length; i++) {
			StoreItem item = installed.getProduct(received[i].getType());
			if (item != null) {
				if (PackId.isPackString(item.getTitle())) {
					productPackAccess = true;
					break;
				}
			}
		}
		
		if (!productPackAccess) {
			// make sure we have the chosen item only - and fake the product as loaded
			Product[] target = new Product[] { parent.product.getProduct() };
			Listing[] items = new Listing[1];
			// If no listing's category equals the chosen product, the single slot stays null and
			// is passed on as such.
			for (int i = 0; i < parent.items.length; i++) {
				Listing item = parent.items[i];
				if (item.getCategory().equals(target[0])) {
					// we found it!
					items[0] = item;
					break;
				}
			}
			ProductLoader.loadItems(parent.parent.target, parent.parent.callback, parent.parent.title, target, items);
		} else {
			// otherwise payment dialog with coins
			ProductLoader.loadItems(parent.parent.target, parent.parent.callback, parent.parent.title, parent.parent.products, parent.items);
		}
	}
	
	@Override
	public void onFail(Exception error) {
		// close loading dialog
		loadingDialog.refresh();

		Alerts.showError(error, new ChoiceErrorHandler(this));
	}

	@Override
	public void onSucceed(Object data) {		
		ProductEntry[] received = (ProductEntry[]) data;
		onEntitlements(received);
	}
}
