package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.kit.mvc.Part;

/**
 * The checkable list model factory implementation.
 */
class CheckableListFactoryImpl extends CheckableListFactoryBase {

	final CheckableListFactory factory;
	CheckableListFactoryImpl(CheckableListFactory factory) {
		// Holds the type that created this factory.
		this.factory = factory;
	}
	
	
	public CheckableListModelBase createCheckableList(Context context) {
		// Each call returns a new model for the given context.
		return new CheckableListImpl(context);
	}

	@Override
	public Part create(Context context) {
		return createCheckableList(context);
	}

}
