/*
 * Base for the info panels: a vertical weighted layout whose subclasses add their content through
 * addPadded.
 */
package com.brineno.app.ui.panel;

import com.brineno.app.ui.dialog2.Box;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gui.widget.QueueSlot;

public abstract class PaddedPanel extends WeightedLinearLayout {

	public PaddedPanel() {
		super(QueueSlot.instance, Orientation.VERTICAL);
	}
	
	protected void addPadded(final Component panel) {
		// Content is pinned to the top and stretched horizontally, framed with fixed margins of
		// 12, 12, 10 and 10 inside a Box, then added with weight.
		addWeighted(new Box(UiFactory.newSplitFour(UiFactory.newCellTopFillX(panel), 12, 12, 10, 10)));
	}

}
