package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.Screen;
import com.elvovex.lib.gear.ware.data.Flag;

/**
 * A screen showing the victory status.
 * 
 */
public class VictoryScreen extends Screen {

	/**
	 * The panel is filled right away, so it shows the outcome once the screen exists.
	 */
	public VictoryScreen(VictoryView panel, final Flag victory) {
		super(panel);
		
		// update
		panel.update(victory);
	}
	
	public VictoryView getPanel() {
		return (VictoryView) super.getPanel();
	}

}
