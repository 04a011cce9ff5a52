/*
 * Purchase view whose paint starts the purchase: it logs, opens a busy dialog, and asks the
 * product to gift itself using the stored listing and account, with InventoryBuyHandler reporting
 * back. The update overloads only store what the controller pushes, so all of them must have run
 * before painting.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.inventory.Inventory;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

/**
 * The user interface.
 */
public class InventoryBuyView extends ProductController {
	ViewListener listener;
     
    private Inventory product;
    private Listing inventory;
    private UserId account;
     
    public InventoryBuyView() {
		this(Environment.DEFAULT);
	}
    
    public InventoryBuyView(ViewCache b) {
		super(b);
	}

	@Override
	public void paint(Widget widget, int x, int y) {
		// log
		Log.info("XUInventoryBuy.open(...)");
	        
		// show the wait dialog while purchasing...
		TextBlock busyDialog = Alerts.createText(Messages.translate("purchasing[i18n]: purchasing") + "...", true);

		// purchase the product
		product.giftProduct(new InventoryBuyHandler(this, busyDialog), inventory, account);
	}
	
	// ------------------ ProductController -------------------
	
	@Override
	public void update(ViewListener listener) {
		// Stored for InventoryBuyHandler, which reaches it to signal show and hide.
		this.listener = listener;
	}

	@Override
	public void update(Inventory product) {
		this.product = product;
	}

	@Override
	public void update(Listing inventory) {
		this.inventory = inventory;
	}

	@Override
	public void update(UserId account) {
		this.account = account;
	}

}
