package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.mvc.Factory;
import com.elvovex.lib.ui.kit.mvc.FactoryType;

/**
 * The checkable list model class factory base.
 */
public abstract class CheckableListFactoryBase implements Factory {
	
	@Override
	public final FactoryType getType() {
		// Final, so every checkable list factory shares this type key.
		return CheckableListModelBase.CHECKABLE_LIST_FACTORY;
	}

}
