package com.brineno.app.ui.dialog2;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

public class VerticalBox extends ScrollView {
	
	/**
	 * Vertical scroll box around the items, built with a null auto-scroll setting.
	 */
	public VerticalBox(Component items) {
		super(ToolkitHolder.getInstance().getGestureDetector(), Orientation.VERTICAL, null, items);		
	}

}
