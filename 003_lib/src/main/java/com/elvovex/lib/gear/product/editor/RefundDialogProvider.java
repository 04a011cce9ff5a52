package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Default provider for AbstractRefundDialog.TYPE: the RefundDialogView.
 */
class RefundDialogProvider implements ViewFactory {

	final RefundDialogType type;

	RefundDialogProvider(RefundDialogType type) {
		this.type = type;
	}

	@Override
	public final ViewKey getKey() {
		return AbstractRefundDialog.TYPE;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new RefundDialogView(cache);
	}

}
