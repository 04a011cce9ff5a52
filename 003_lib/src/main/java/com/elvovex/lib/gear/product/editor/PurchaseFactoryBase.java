package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.gui.dialog.view.ViewSpec;

/**
 * Final key ties every purchase factory to PurchaseViewBase.FACTORY.
 */
public abstract class PurchaseFactoryBase implements ViewFactory {

	@Override
	public final ViewSpec getKey() {
		return PurchaseViewBase.FACTORY;
	}
}
