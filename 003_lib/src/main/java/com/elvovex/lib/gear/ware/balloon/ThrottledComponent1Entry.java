/*
 * Key action that parses a whole number and passes it as the first of four bounds values to
 * ScaleFrames, with Integer.MIN_VALUE in the other three slots.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.ScaleFrames;

class ThrottledComponent1Entry extends KeyActionAdapter {

	private long lastUpdate = Long.MIN_VALUE;

	final SingleLineEdit input;
	final CropTool owner;
	
	ThrottledComponent1Entry(CropTool owner, SingleLineEdit input) {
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
			// createAll is chosen on the first edit or more than 1000 ms after the last successful
			// one. Edits at 0 and 400 ms use createAll and then createSelected.
			if (lastUpdate == Long.MIN_VALUE || now - lastUpdate > 1000) {
				action = ScaleFrames.createAll(owner.handler);
			} else {
				action = ScaleFrames.createSelected(owner.handler);
			}
			action.setBounds(owner.handler.document(), value, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
			
			// update this time
			lastUpdate = now;
		} catch (Exception x) {
			// A parse failure logs and skips the lastUpdate assignment, so the window still counts
			// from the last good edit.
			Log.error(x, "Error parsing value.");
		}
	}

}
