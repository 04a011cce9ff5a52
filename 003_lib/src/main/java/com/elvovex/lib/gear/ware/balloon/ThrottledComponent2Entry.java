package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.ScaleFrames;

class ThrottledComponent2Entry extends KeyActionAdapter {

	private long lastUpdate = Long.MIN_VALUE;

	final SingleLineEdit input;
	final CropTool owner;
	
	ThrottledComponent2Entry(CropTool owner, SingleLineEdit input) {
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
			// Edits more than 1000 ms after the previous one start a new action over all elements;
			// quicker edits use the selected-only action. The very first edit also starts a new one.
			if (lastUpdate == Long.MIN_VALUE || now - lastUpdate > 1000) {
				action = ScaleFrames.createAll(owner.handler);
			} else {
				action = ScaleFrames.createSelected(owner.handler);
			}
			// Integer.MIN_VALUE appears to mark the three bounds left untouched; only the second
			// slot takes the typed value.
			action.setBounds(owner.handler.document(), Integer.MIN_VALUE, value, Integer.MIN_VALUE, Integer.MIN_VALUE);
			
			// update this time
			lastUpdate = now;
		} catch (Exception x) {
			// A non-numeric or empty entry throws NumberFormatException and is only logged, so
			// lastUpdate is not advanced.
			Log.error(x, "Error parsing value.");
		}
	}

}
