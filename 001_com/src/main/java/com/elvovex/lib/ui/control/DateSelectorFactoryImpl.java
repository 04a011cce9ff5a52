/*
 * Factory that builds a DateTimePanel for the given context as the date selector model. create
 * goes through createSelector, and the factory type that made this instance is kept in a field.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.kit.mvc.Part;
import com.elvovex.lib.app.clipboard.DateTimePanel;

/**
 * The date selector global base implementation.
 */
class DateSelectorFactoryImpl extends DateSelectorFactoryBase {
	
	final DateSelectorFactory factory;
	DateSelectorFactoryImpl(DateSelectorFactory factory) {
		this.factory = factory;
	}

	public DateSelectorBase createSelector(ViewCache context) {
		return new DateTimePanel(context);

	}

	@Override
	public Part create(ViewCache context) {
		return createSelector(context);
	}

}
