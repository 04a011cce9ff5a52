/*
 * Horizontal weighted layout for SimpleSelectionView that, after its own update, forwards each
 * clock tick to the owner's inner SelectionPanel.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

class SimpleSelectionScrollPane extends WeightedLinearLayout {

	final SimpleSelectionView owner;
	
	SimpleSelectionScrollPane(SimpleSelectionView owner, Orientation dimension, int border) {
		super(dimension, border);
		this.owner = owner;
	}

	@Override
	public void update(Clock context) {
		super.update(context);
		owner.itemPanel.update(context);
	}
	
}
