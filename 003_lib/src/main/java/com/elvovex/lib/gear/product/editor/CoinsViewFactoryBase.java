/*
 * Factory base whose final getKey pins all subclasses to the shared coins view key.
 */
package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CoinsViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return CoinsView.FACTORY;
	}

}
