/*
 * Key action that parses a whole number and passes it as the fourth of four bounds values to
 * ScaleFrames, with Integer.MIN_VALUE in the first three slots.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.ScaleFrames;

class ThrottledComponent4Entry extends KeyActionAdapter {

	private long lastUpdate = Long.MIN_VALUE;

	final SingleLineEdit input;
	final CropTool owner;
	
	ThrottledComponent4Entry(CropTool owner, SingleLineEdit input) {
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
			// With edits at 0, 900 and 2000 ms, the choices are createAll, createSelected, then
			// createAll, since 2000 - 900 exceeds 1000.
			if (lastUpdate == Long.MIN_VALUE || now - lastUpdate > 1000) {
				action = ScaleFrames.createAll(owner.handler);
			} else {
				action = ScaleFrames.createSelected(owner.handler);
			}
			action.setBounds(owner.handler.document(), Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, value);
			
			// update this time
			lastUpdate = now;
		} catch (Exception x) {
			Log.error(x, "Error parsing value.");
		}
	}

}
