/*
 * Wraps one child in a FramedPanel whose MarginLayout has no insets and the default point. Its
 * sizing object comes from GuiFactory.createSized, built from the orientation and the start and
 * end margins; UiFactory.newPadded builds these.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Orientation;

public class PaddedComponent extends FramedPanel {

	public PaddedComponent(Orientation orientation, int marginStart, int marginEnd, Component child) {
		super(new MarginLayout(new MarginConfig(Insets.none(), Point2.defaultPoint(), GuiFactory.createSized(orientation, marginStart, marginEnd))), child);
	}
	
}
