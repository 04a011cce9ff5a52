/*
 * Supplies a top padding equal to the current viewport's top while the screen is taller than wide,
 * and zero for every other side and orientation.
 */
package com.elvovex.lib.ui.layout;

import com.elvovex.lib.dialog.UiFactory;

class AutoProcessor implements BoundsProcessor {

	@Override
	public int computeLeft(ProcessedLayout layout) {
		return 0;
	}

	@Override
	public int computeRight(ProcessedLayout layout) {
		return 0;
	}

	/**
	 * Equal width and height takes the landscape branch and gives 0.
	 */
	@Override
	public int computeTop(ProcessedLayout layout) {
		// handle top-inset based on orientation
		if (UiFactory.getCurrent().getWidth() < UiFactory.getCurrent().getHeight()) {
			// portrait mode
			return UiFactory.getCurrent().getViewport().getTop();
		} else {
			// landscape mode
			return 0;
		}
	}

	@Override
	public int computeBottom(ProcessedLayout layout) {
		return 0;
	}

}
