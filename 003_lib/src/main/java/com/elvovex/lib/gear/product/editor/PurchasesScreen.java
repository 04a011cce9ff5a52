/*
 * View provider for the purchases screen that wraps an invoices view resolved from the default
 * view. show starts a query for one user with a loading text, and PurchaseLoadTask later builds a
 * PurchasesScreen, calls update with the sorted entries and their store items, and draws it.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.inventory.ProductEntry;
import com.elvovex.lib.gear.inventory.StoreItem;
import com.elvovex.lib.gear.account.UserId;

public class PurchasesScreen extends ViewProvider {	
	
	public PurchasesScreen() {
		this((InvoicesViewBase)DelegatingView.DEFAULT.resolve(InvoicesViewBase.FACTORY));
	}
	
	/**
	 * Constructor.
	 * 
	 * @param context the context
	 */
	public PurchasesScreen(InvoicesViewBase context) {
		super(context);
	}
	
	public static void show(Session session, UserId user) {
		// The loading text goes to PurchaseLoadTask, which refreshes it when the query succeeds or
		// fails.
		TextBlock label = Alerts.createText(Messages.translate("loading[i18n]: loading") + "...");
		// The bounds 0 and Long.MAX_VALUE span every non-negative long, so the query is limited
		// only by the user.
		session.getManager().getSearch().listenRangeAll(
				new PurchaseLoadTask(label, session),
				0,
				Long.MAX_VALUE,
				user);
	} 
	
	public InvoicesViewBase getScreen() {
		return (InvoicesViewBase)super.getPainter();
	}
	
	public void update(ProductEntry[] item, StoreItem[] members) {
		// Arrays are passed on unchanged; members must line up index by index with item.
		getScreen().update(item, members);
	}

	@Override
	public Painter getPainter() {
		return getScreen();
	}
}
