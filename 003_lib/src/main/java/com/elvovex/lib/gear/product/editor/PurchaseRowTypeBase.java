/*
 * Base for purchase row factories; its final getKey always reports PurchaseRowBase.TYPE.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PurchaseRowTypeBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return PurchaseRowBase.TYPE;
	}
}
