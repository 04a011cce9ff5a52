package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Ties every purchase view factory to the shared PurchaseViewBase.FACTORY key.
 */
public abstract class PurchaseFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PurchaseViewBase.FACTORY;
	}
}
