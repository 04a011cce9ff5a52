/*
 * Wraps an optional child in a FramedPanel whose MarginLayout has no insets, the default point and
 * a frame from GuiFactory.createFrameOf(height). The one-argument form passes a null child.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.emoticon.GuiFactory;

public class SizedComponent extends FramedPanel {

	public SizedComponent(int height) {
		this(height, null);
	}
	
	public SizedComponent(int height, Component child) {
		super(new MarginLayout(new MarginConfig(Insets.none(), Point2.defaultPoint(), GuiFactory.createFrameOf(height))), child);
	}
	
}
