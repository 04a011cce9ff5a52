/*
 * Ties every invoices view factory to the shared InvoicesViewBase.FACTORY key, so subclasses only
 * need to supply creation.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class InvoicesFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return InvoicesViewBase.FACTORY;
	}
}
