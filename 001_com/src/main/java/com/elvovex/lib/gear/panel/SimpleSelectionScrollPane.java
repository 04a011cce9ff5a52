package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.ui.layout.component.base.UpdateContext;
import com.elvovex.lib.ui.layout.component.panel.LinearPanel;

/**
 * Also passes updates to the embedded item panel.
 */
class SimpleSelectionScrollPane extends LinearPanel {

	final SimpleSelectionView owner;
	
	SimpleSelectionScrollPane(SimpleSelectionView owner, Orientation dimension, int border) {
		super(dimension, border);
		this.owner = owner;
	}

	@Override
	public void update(UpdateContext context) {
		super.update(context);
		owner.itemPanel.update(context);
	}
	
}
