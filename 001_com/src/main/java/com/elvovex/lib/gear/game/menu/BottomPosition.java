/*
 * Supplies a bottom inset chosen only from the current UI width; the passed layout is not read.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.widget.frame.BottomInset;
import com.elvovex.lib.ui.layout.ProcessedLayout;

class BottomPosition extends BottomInset {

	final FlowScreen screen;
	
	BottomPosition(FlowScreen screen) {
		this.screen = screen;
	}
	
    /**
     * Worked case: width 1000 gives 0, and width 999 gives -9.
     */
    @Override
    public int computeBottom(ProcessedLayout frame) {
		// narrow screens get a negative offset
		return UiFactory.getCurrent().getWidth() >= 1000 ? 0 : -9;
    }
}
