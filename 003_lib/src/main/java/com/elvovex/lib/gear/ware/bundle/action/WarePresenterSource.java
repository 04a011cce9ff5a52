package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Providers made from this class always report WarePresenter.FACTORY as their key.
 */
public abstract class WarePresenterSource implements ViewProvider {

	@Override
	public final ViewKey getKey() {
		return WarePresenter.FACTORY;
	}
	
}
