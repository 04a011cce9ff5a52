/*
 * Key for the checkable list model; each createFactory call returns a new CheckableListFactoryImpl
 * that holds this key.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


/**
 * The checkable list model factory.
 */
final class CheckableListFactory extends ViewKey {

	public CheckableListFactoryBase createProvider() {
		return new CheckableListFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
