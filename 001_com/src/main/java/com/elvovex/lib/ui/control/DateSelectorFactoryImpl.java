package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.mvc.Context;
import com.elvovex.lib.ui.kit.mvc.Part;

/**
 * The date selector global base implementation.
 */
class DateSelectorFactoryImpl extends DateSelectorFactoryBase {
	
	final DateSelectorFactory factory;
	/**
	 * Holds the type that created this factory.
	 */
	DateSelectorFactoryImpl(DateSelectorFactory factory) {
		this.factory = factory;
	}

	/**
	 * Each call builds a new implementation bound to the given context.
	 */
	public DateSelectorBase createSelector(Context context) {
		return new DateSelectorImpl(context);

	}

	@Override
	public Part create(Context context) {
		// Generic entry point used by the provider.
		return createSelector(context);
	}

}
