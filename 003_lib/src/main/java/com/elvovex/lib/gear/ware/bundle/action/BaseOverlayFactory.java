/*
 * Base for view factories whose final getKey always returns BrowserBase.factory, so subclasses
 * cannot change the key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BaseOverlayFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BrowserBase.factory;
	}

}
