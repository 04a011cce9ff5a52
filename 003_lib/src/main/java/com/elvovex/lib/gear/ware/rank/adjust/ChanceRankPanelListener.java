/*
 * Forwards dropdown selections to the owning ChanceRankPanel's current listener and does nothing
 * while none is set, so that listener can be set or replaced after construction.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.app.ui.dropdown.SelectionListener;

class ChanceRankPanelListener implements SelectionListener {

	final ChanceRankPanel panel;
	
	ChanceRankPanelListener(ChanceRankPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onSelect() {
		if (this.panel.listener != null) {
			this.panel.listener.onSelect();
		}
	}	

}
