package com.elvovex.lib.scroll;

import com.elvovex.lib.dialog.UiFactory;

/**
 * INTERNAL. Simple rules to be used in "FlexLayout" component.
 */
class WideWrap implements WrapRule {

	@Override
	public boolean shouldWrap(FlexLayout layout) {
		// Wraps when the current UI is at least as wide as it is tall, so a square screen counts
		// as wide.
		return UiFactory.getCurrent().getWidth() >= UiFactory.getCurrent().getHeight();
	}

}
