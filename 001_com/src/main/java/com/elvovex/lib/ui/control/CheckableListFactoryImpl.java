/*
 * Factory that builds a new CheckableListImpl for a given view cache as the checkable list model.
 * create goes through createCheckableList, and the key that made the factory is kept in a field.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * The checkable list model factory implementation.
 */
class CheckableListFactoryImpl extends CheckableListFactoryBase {

	final CheckableListFactory factory;
	CheckableListFactoryImpl(CheckableListFactory factory) {
		this.factory = factory;
	}
	
	
	public CheckableListModelBase createCheckableList(ViewCache context) {
		return new CheckableListImpl(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createCheckableList(context);
	}

}
