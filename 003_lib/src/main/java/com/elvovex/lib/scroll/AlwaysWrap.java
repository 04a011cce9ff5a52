package com.elvovex.lib.scroll;

/**
 * INTERNAL. Simple rules to be used in "FlexLayout" component.
 */
class AlwaysWrap implements WrapRule {

	@Override
	public boolean shouldWrap(FlexLayout layout) {
		// Uses two columns whenever both kinds of children are present.
		return true;
	}

}
