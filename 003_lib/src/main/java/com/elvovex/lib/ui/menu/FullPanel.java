/*
 * Supplies a scroll bar that is built from the shared ViewFactory instance and whose isActive
 * check always answers true.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.ui.layout2.FrameState;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.layout.tab.ScrollBar;

public class FullPanel extends ScrollBar implements FrameState {

	public FullPanel() {
		super(ViewFactory.getInstance());
	}
	
	@Override
	public boolean isActive() {
		return true;
	}
	
}
