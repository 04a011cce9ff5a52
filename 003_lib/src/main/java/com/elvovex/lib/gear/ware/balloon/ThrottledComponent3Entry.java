/*
 * Key action that parses a whole number and passes it as the third of four bounds values to
 * ScaleFrames, with Integer.MIN_VALUE in the other slots.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.ScaleFrames;

class ThrottledComponent3Entry extends KeyActionAdapter {

	private long lastUpdate = Long.MIN_VALUE;

	final SingleLineEdit input;
	final CropTool owner;
	
	ThrottledComponent3Entry(CropTool owner, SingleLineEdit input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onTrigger() {
		try {
			// get input
			String latest = input.getText2();
			int value = Integer.parseInt(latest);
			
			// check time since last update
			long now = BootController.systemInfo.getTime();
			
			// scale
			ScaleFrames action;
			// The sentinel check must stay first, because now - Long.MIN_VALUE overflows negative
			// for non-negative now and would wrongly pick createSelected.
			if (lastUpdate == Long.MIN_VALUE || now - lastUpdate > 1000) {
				action = ScaleFrames.createAll(owner.handler);
			} else {
				action = ScaleFrames.createSelected(owner.handler);
			}
			action.setBounds(owner.handler.document(), Integer.MIN_VALUE, Integer.MIN_VALUE, value, Integer.MIN_VALUE);
			
			// update this time
			lastUpdate = now;
		} catch (Exception x) {
			// Non-numeric text ends here without touching lastUpdate, so the next valid edit is
			// timed against the last successful one.
			Log.error(x, "Error parsing value.");
		}
	}

}
