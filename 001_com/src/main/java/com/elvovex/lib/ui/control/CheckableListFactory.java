package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.mvc.Factory;
import com.elvovex.lib.ui.kit.mvc.FactoryType;

/**
 * The checkable list model factory.
 */
final class CheckableListFactory extends FactoryType {

	public CheckableListFactoryBase createFactory() {
		// A new factory is created on every call.
		return new CheckableListFactoryImpl(this);
	}
	
	@Override
	public Factory getFactory() {
		return createFactory();
	}

}
