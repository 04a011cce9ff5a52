/*
 * Delegating view around an AbstractItemListPanel that is either resolved by default or passed in.
 * purchase hands the available items and store packages to that panel. getContext returns the same
 * panel, so the view host and the processor are one object.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.inventory.ExpiringItem;
import com.elvovex.lib.gear.inventory.StoreItem;

public class PurchaseService extends DelegatingView {
	
	public PurchaseService() {
		this((AbstractItemListPanel)DelegatingView.DEFAULT.resolve(AbstractItemListPanel.TYPE));
	}
	
	public PurchaseService(AbstractItemListPanel panel) {
		super(panel);
	}

	public AbstractItemListPanel getProcessor() {
		return (AbstractItemListPanel)super.getContext();
	}
	
	public void purchase(ExpiringItem[] availables, StoreItem[] packages) {
		// load purchase dialog
		getProcessor().setItems(availables, packages);
	}

	@Override
	public ViewHost getContext() {
		return getProcessor();
	}

}
