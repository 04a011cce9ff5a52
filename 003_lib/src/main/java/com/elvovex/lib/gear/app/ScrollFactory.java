package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.product.editor.RefundDialog;
import com.elvovex.lib.gear.product.editor.RefundDialogTypeBase;

/**
 * Returns a new refund dialog for each view cache; the host is stored without use.
 */
class ScrollFactory extends RefundDialogTypeBase {

	final AppLoader host;
	
	ScrollFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new RefundDialog(viewCache);
	}
	
}
