/*
 * Factory type for the date selector model; each getFactory call returns a new
 * DateSelectorFactoryImpl tied to this type.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.ui.kit.mvc.Factory;
import com.elvovex.lib.ui.kit.mvc.FactoryType;

/**
 * The date selector global base factory.
 */
final class DateSelectorFactory extends FactoryType {

	public DateSelectorFactoryBase createFactory() {
		return new DateSelectorFactoryImpl(this);
	}
	
	@Override
	public Factory getFactory() {
		return createFactory();
	}

}
