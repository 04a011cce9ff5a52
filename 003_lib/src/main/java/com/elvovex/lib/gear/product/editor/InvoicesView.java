/*
 * Shows an invoices button whose label is a scrollable 380 by 380 grid holding a purchase list.
 * Painting draws that button, and update passes the product and store arrays straight to the list.
 * The list is resolved from the view cache in the constructor, so it exists before any update call
 * can reach it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

public class InvoicesView extends InvoicesViewBase {

	private Button button;
	private PurchaseListActivity list;

	public InvoicesView() {
		// Uses the shared default environment as the view cache.
		this(Environment.DEFAULT);
	}

	public InvoicesView(ViewCache cache) {
		// base class
		super(cache);

		// initialize
		this.list = new PurchaseListActivity((PurchaseListBase) resolve(PurchaseListBase.TYPE));

		// create ui
		button = new Button(getContext().getLayoutMetrics());
		button.setTitle(Messages.translate("Invoices[i18n]: Invoices"));
		// The list is wrapped in a scroll view driven by the context's gesture detector, then
		// placed in a fixed-size grid.
		button.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), list), 380, 380));

	}


	@Override
	public void paint(Widget widget, int width, int height) {
		widget.draw(button);
	}

	@Override
	public void update(ProductEntry[] products, StoreItem[] items) {
		list.update(products, items);
	}

}
