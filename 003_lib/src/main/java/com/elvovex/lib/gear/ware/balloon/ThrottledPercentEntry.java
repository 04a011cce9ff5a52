package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.FrameIndexCommand;

class ThrottledPercentEntry extends KeyActionAdapter {

	private long lastUpdate = Long.MIN_VALUE;

	final SingleLineEdit input;
	final CropTool owner;
	
	ThrottledPercentEntry(CropTool owner, SingleLineEdit input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onTrigger() {
		try {
			// get input
			String latest = input.getText2();
			int value = Integer.parseInt(latest);
			// Out-of-range entries are clamped to 0-100 instead of refused.
			value = MathUtil.clamp(value, 0, 100);
			//convert from percent
			value = ArrayUtil.fromPercent(value);
			
			// check time since last update
			long now = BootController.systemInfo.getTime();
			
			// set index
			FrameIndexCommand action;
			// The first edit, or one more than 1000 ms after the last, uses createFromLayer, else
			// createDefault.
			if (lastUpdate == Long.MIN_VALUE || now - lastUpdate > 1000) {
				action = FrameIndexCommand.createFromLayer(owner.handler);
			} else {
				action = FrameIndexCommand.createDefault(owner.handler);
			}
			// The percent-converted value, not the typed number, is written.
			action.setIndex(owner.handler.document(), value);
			
			// update this time
			lastUpdate = now;
		} catch (Exception x) {
			// Unparsable text is logged and lastUpdate unchanged.
			Log.error(x, "Error parsing value.");
		}
	}

}
