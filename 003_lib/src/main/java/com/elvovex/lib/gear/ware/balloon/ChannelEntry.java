/*
 * Key action that parses a typed percentage, clamps it to 0–100, converts it and writes it into
 * one byte of the element flags through FrameFlagsCommand. It uses the same byte order as
 * ByteReadout. An edit within 1000 ms of the last successful one uses createDefault instead of
 * createFromLayer.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.app.ui.dropdown.KeyActionAdapter;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.ware.action.FrameFlagsCommand;

class ChannelEntry extends KeyActionAdapter {

	private long lastUpdate = Long.MIN_VALUE;

	final SingleLineEdit[] inputs;
	final int index;
	final CropTool owner;
	
	ChannelEntry(CropTool owner, SingleLineEdit[] inputs, int index) {
		this.owner = owner;
		this.inputs = inputs;
		this.index = index;
	}

	@Override
	public void onTrigger() {
		try {
			// get input
			String latest = inputs[index].getText2();
			int value = Integer.parseInt(latest);
			value = MathUtil.clamp(value, 0, 100);
			//convert from percent
			value = ArrayUtil.fromPercent(value);
			
			// grab bits
			int bits = value << ((3-index) * 8);
			
			// which bits?
			int mask = 255 << ((3-index) * 8);
			
			// check time since last update
			long now = BootController.systemInfo.getTime();
			
			// set flags
			FrameFlagsCommand action;
			// The sentinel test comes first because now - Long.MIN_VALUE overflows to a negative
			// number for any non-negative now, which would fail the 1000 ms test.
			if (lastUpdate == Long.MIN_VALUE || now - lastUpdate > 1000) {
				action = FrameFlagsCommand.createFromLayer(owner.handler);
			} else {
				action = FrameFlagsCommand.createDefault(owner.handler);
			}
			// For index 2 the shift is 8, so bits land in 0xFF00 and mask is 0xFF00, the same byte
			// ByteReadout index 2 reads.
			action.setFlags(owner.handler.document(), bits, mask);
			
			// update this time
			lastUpdate = now;
		} catch (Exception x) {
			// A non-numeric entry lands here, and lastUpdate keeps its old value because its
			// assignment is skipped.
			Log.error(x, "Error parsing value.");
		}
	}

}
