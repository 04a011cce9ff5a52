/*
 * Factory base whose final getKey pins all subclasses to the shared coins panel key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CoinsPanelViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return CoinsPanelView.FACTORY;
	}

}
