package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


/**
 * The checkable list model class factory base.
 */
public abstract class CheckableListFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		// Final, so every checkable list factory shares this type key.
		return CheckableListModelBase.CHECKABLE_LIST_FACTORY;
	}

}
