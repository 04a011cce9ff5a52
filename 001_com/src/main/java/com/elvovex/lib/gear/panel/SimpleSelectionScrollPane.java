package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.graphics.align.Dimension2;
import com.elvovex.lib.ui.layout.component.base.UpdateContext;
import com.elvovex.lib.ui.layout.component.panel.LinearPanel;

/**
 * Also passes updates to the embedded item panel.
 */
class SimpleSelectionScrollPane extends LinearPanel {

	final SimpleSelectionView owner;
	
	SimpleSelectionScrollPane(SimpleSelectionView owner, Dimension2 dimension, int border) {
		super(dimension, border);
		this.owner = owner;
	}

	@Override
	public void update(UpdateContext context) {
		super.update(context);
		owner.itemPanel.update(context);
	}
	
}
