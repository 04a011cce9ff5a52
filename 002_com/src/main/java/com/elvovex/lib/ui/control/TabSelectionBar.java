/*
 * Scroll bar that, besides the base behaviour, updates its content each time it is deactivated.
 */
package com.elvovex.lib.ui.control;

import com.elvovex.lib.core.ui.element.widget.Element;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.core.ui.style.widget.control.selection.TabSelectionBarStyle;

/**
 * A scrollbar that scrolls on a container.
 */
public final class TabSelectionBar extends ScrollBar {

	TabSelectionBar(TabSelectionBarStyle content, Element owner) {
		super(content, owner);
	}

	@Override
    public void setActive(boolean autoscroll) {
		super.setActive(autoscroll);
		
		// Only the switch to inactive triggers getContent().update(); activating does not.
		if (!autoscroll) {
			getContent().update();
		}
	}
	
}
