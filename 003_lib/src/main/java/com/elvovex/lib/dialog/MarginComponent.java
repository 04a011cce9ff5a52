package com.elvovex.lib.dialog;

import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.FramedPanel;
import com.elvovex.lib.emoticon.GuiFactory;

/**
 * A FramedPanel that keeps an empty margin around its child: the same size on all sides, or a
 * horizontal (left and right) and a vertical (top and bottom) size.
 */
public class MarginComponent extends FramedPanel {

	public MarginComponent(int size, Component child) {
		this(size, size, child);
	}

	public MarginComponent(int width, int height, Component child) {
		super(new MarginLayout(new MarginConfig(Insets.of(width, width, height, height), Point2.defaultPoint(), GuiFactory.createEmpty())), child);
	}

}
