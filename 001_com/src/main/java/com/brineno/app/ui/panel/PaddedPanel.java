package com.brineno.app.ui.panel;

import com.brineno.app.ui.dialog2.Box;
import com.elvovex.lib.core.geom.orientation.Dimension2;
import com.elvovex.lib.layout.Components;
import com.brineno.app.component.Component;
import com.elvovex.lib.core.ui.component.container.Panel;

/**
 * Base for the stacked stat panels; subclasses add their content through addPadded.
 */
public abstract class PaddedPanel extends Panel {

	public PaddedPanel() {
		super(Dimension2.VERTICAL);
	}
	
	protected void addPadded(final Component panel) {
		// Content is pinned to the top and filled across, with flow margins of 12, 12, 10 and 10
		// inside a Box.
		addFill(new Box(Components.createFlow(Components.createTopFillX(panel), 12, 12, 10, 10)));
	}

}
