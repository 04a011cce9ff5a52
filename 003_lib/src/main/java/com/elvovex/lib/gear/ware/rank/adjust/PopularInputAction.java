/*
 * Re-enables the panel's Apply button on each key action in the popular-value input, undoing the
 * disabled state that setRank or a successful adjustment left.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class PopularInputAction extends KeyActionAdapter {

	final RankAdjustPanel panel;

	PopularInputAction(RankAdjustPanel panel) {
		super();
		this.panel = panel;
	}
	
	@Override
	public void onTrigger() {
		panel.applyButton.receiveEvent(Enablement.ENABLED);
	}
	
}
