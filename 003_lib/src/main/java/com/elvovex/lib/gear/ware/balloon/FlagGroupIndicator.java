/*
 * Toggle listener that, on release, sets or clears one of four low flag bits on every element. The
 * bit comes from index: 0→8, 1→4, 2→2, 3→1.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.ware.action.SetFrameFlags;

class FlagGroupIndicator extends ToggleAdapter {

	final int index;
	final Toggle[] inputs;
	final CropTool owner;
	
	FlagGroupIndicator(CropTool owner, int index, Toggle[] inputs) {
		this.owner = owner;
		this.index = index;
		this.inputs = inputs;
	}

	@Override
	public void onRelease() {
		// figure out which flag to toggle
		int flag;
		switch (index) {
		case 0:
			flag = 8;
			break;
		case 1:
			flag = 4;
			break;
		case 2:
			flag = 2;
			break;
		case 3:
			flag = 1;
			break;
		default:
			throw new RuntimeBootException("Index not implemented: " + index);
		}
		
		// get new flag value depending on the toggle state
		Toggle other = inputs[index];
		boolean state = other.isChecked();
		// A checked toggle clears the bit and an unchecked one sets it, matching FlagIndicator,
		// which shows checked when the bit is clear.
		int value = (state) ? 0 : flag;
		
		SetFrameFlags.create(owner.handler, value, flag, owner.handler.getElements());
	}

}
