/*
 * Pairs a Sku with an arbitrary info object, and separately shows a once-only warning when a
 * product is owned through two purchase routes. warnDuplicatePurchases requires a review service,
 * a current session with an account, an active login and the warning preference switched on. It
 * then walks the inventory's skus and opens a warning dialog for each sku that the service reports
 * as purchased and the inventory reports as owned. DuplicatePurchaseListener handles the answer
 * and can switch the preference off.
 */
package com.elvovex.lib.boot.review;

import com.elvovex.lib.base.layout.Dialogs;
import com.elvovex.lib.base.layout.widget.dialog.MessageType;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.boot.main.BootSettings;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.client.state.SessionManager;
import com.elvovex.lib.gear.store.inventory.Inventory;
import com.elvovex.lib.gear.store.product.Product;
import com.elvovex.lib.gear.store.product.Sku;

public final class PurchaseRecord {

	private final Sku purchase;
	private final Object info;
	
	public PurchaseRecord(Sku purchase, Object info) {
		this.purchase = purchase;
		this.info = info;
	}

	public Sku getPurchase() {
		return purchase;
	}

	public Object getInfo() {
		return info;
	}
	
	// warn for two purchases of a product (DLC/In-App) one time...
	private static boolean warned = false;
	
	public static void warnDuplicatePurchases() {
		if (!warned) {
			final ReviewService service = BootSettings.services.getReviewService();
			if (service != null) {
				final Session session = SessionManager.getSession();
				// If any of these checks fails, warned stays false, so a later call tries again.
				if ((session != null) && (session.getAccount() != null) && (session.getAccount().getLogin().isActive()) && (session.getPreferences().isDuplicatePurchaseWarning())) {
					// Set before scanning, so later calls do nothing even when no duplicate is
					// found; being static, the flag lasts as long as the class stays loaded.
					warned = true;
					
					final Inventory inventory = session.getStore().getInventory();
					final Sku[] p = inventory.getSkus();
					for (int i = 0; i < p.length; i++) {
						final Sku purchase = p[i];
						if ((service.hasPurchase(purchase)) && (inventory.isOwned(purchase))) {
							final Product product = inventory.getProduct(purchase);
							// alert and prompt
							Dialogs.show(
									MessageType.WARNING, 
									Localizer.translate("DuplicatePurchase[i18n]: Duplicate Purchase"), 
									Localizer.translate("DuplicatePurchaseInfoETC[i18n]: Your account shows that you own \"{0}\" both as {BOLD}DLC{/BOLD} and {BOLD}in-app{/BOLD} purchase. If you made two purchases, you should get a refund for one of the payments. It's the same product, you only need to purchase it once.", Localizer.translate(product.getName())), 
									new DuplicatePurchaseListener(session), 
									new CharSequence[] { Localizer.translate("WarnAgain[i18n]: Warn Again"), Localizer.translate("Ignore[i18n]: Ignore") });
						}
					}
				}
			}
		}
	}
	
}
