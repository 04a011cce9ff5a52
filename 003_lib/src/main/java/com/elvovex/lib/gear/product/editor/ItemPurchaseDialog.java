package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.app.ui.dropdown.ActionButton;
import com.elvovex.lib.gear.inventory.Listing;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * One selectable row of the product list: shows the listing's title and current price, plus the
 * coin suggestion if one is given; activating it tells the selection listener. Rows start disabled
 * until setEnabled(true). Written from its caller (ProductsPanel).
 */
public class ItemPurchaseDialog extends ActionButton {

	final Listing item;
	ProductSelectionListener listener;

	public ItemPurchaseDialog(Listing item, String defaultCoinText) {
		super(ToolkitHolder.getInstance().getPreferences(), item.getTitle() + ": " + item.getCurrentPrice().format() + (defaultCoinText != null ? " (" + defaultCoinText + ")" : ""), "select", null);
		this.item = item;
		setHandler(new ItemSelectHandler(this));
		receiveEvent(Enablement.DISABLED);
	}

	public void setListener(ProductSelectionListener listener) {
		this.listener = listener;
	}

	public void setEnabled(boolean enabled) {
		receiveEvent(enabled ? Enablement.ENABLED : Enablement.DISABLED);
	}

}
