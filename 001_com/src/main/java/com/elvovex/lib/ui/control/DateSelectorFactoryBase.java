/*
 * Base for date selector factories; its final getType returns SELECTOR_FACTORY, so every subclass
 * reports that key.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.mvc.Factory;
import com.elvovex.lib.ui.kit.mvc.FactoryType;

/**
 * The date selector factory base implementation.
 */
public abstract class DateSelectorFactoryBase implements Factory {
	
	@Override
	public final FactoryType getType() {
		return DateSelectorBase.SELECTOR_FACTORY;
	}

}
