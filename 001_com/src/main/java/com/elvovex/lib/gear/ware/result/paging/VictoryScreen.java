/*
 * Screen wrapping a victory view and filling it once, in the constructor, from the given flag;
 * getPanel returns that same view.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.ware.data.Flag;
import com.elvovex.lib.ui.view.DelegatingView;

/**
 * A screen showing the victory status.
 * 
 */
public class VictoryScreen extends DelegatingView {

	public VictoryScreen(VictoryView panel, final Flag victory) {
		super(panel);
		
		// update
		panel.update(victory);
	}
	
	public VictoryView getPanel() {
		return (VictoryView) super.getContext();
	}

}
