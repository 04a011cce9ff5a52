package com.elvovex.lib.scroll;

/**
 * INTERNAL. Simple rules to be used in "FlexLayout" component.
 */
class NeverWrap implements WrapRule {

	@Override
	public boolean shouldWrap(FlexLayout layout) {
		// Keeps the layout in one column.
		return false;
	}

}
