/*
 * Supplies a left inset chosen only from the current UI width; the passed layout is not read.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.ProcessedLayout;
import com.elvovex.lib.ui.layout.widget.frame.LeftInset;

class DefaultPosition extends LeftInset {
	
	final FlowScreen screen;
	
	DefaultPosition(FlowScreen screen) {
		this.screen = screen;
	}
	
	/**
	 * Worked case: width 1200 gives 0, and width 720 gives -9.
	 */
	@Override
    public int computeLeft(ProcessedLayout frame) {
		// narrow screens get a negative offset
		return UiFactory.getCurrent().getWidth() >= 1000 ? 0 : -9;
    }
}
