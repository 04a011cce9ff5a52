package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key whose provider builds RefundDialogView instances.
 */
class RefundDialogType extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new RefundDialogProvider(this);
	}

}
