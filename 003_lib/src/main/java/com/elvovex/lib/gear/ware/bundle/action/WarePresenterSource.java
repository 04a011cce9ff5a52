/*
 * Base view factory whose key is fixed to WarePresenter.FACTORY, so subclasses supply only the
 * creation step.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class WarePresenterSource implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return WarePresenter.FACTORY;
	}
	
}
