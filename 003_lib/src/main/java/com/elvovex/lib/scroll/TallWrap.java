package com.elvovex.lib.scroll;

import com.elvovex.lib.dialog.UiFactory;

/**
 * INTERNAL. Simple rules to be used in "FlexLayout" component.
 */
class TallWrap implements WrapRule {

	@Override
	public boolean shouldWrap(FlexLayout layout) {
		// Wraps only when the current UI is strictly taller than it is wide.
		return UiFactory.getCurrent().getWidth() < UiFactory.getCurrent().getHeight();
	}

}
