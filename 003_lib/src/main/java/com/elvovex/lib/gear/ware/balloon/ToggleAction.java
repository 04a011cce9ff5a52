/*
 * Image button listener that, on release, sets bit value 16 on every element when the button is
 * not latched and clears it when latched. It uses 16 as both value and mask.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.app.ui.dropdown.ImageButton;
import com.elvovex.lib.gear.ware.action.SetFrameFlags;

class ToggleAction extends AbstractImageButtonListener {

	final ImageButton input;
	final CropTool owner;
	
	ToggleAction(CropTool owner, ImageButton input) {
		this.owner = owner;
		this.input = input;
	}

	@Override
	public void onRelease() {
		// figure out if we should set or clear the flag
		boolean state = input.isLatched();
		int value = (state) ? 0 : 16;
		
		SetFrameFlags.create(owner.handler, value, 16, owner.handler.getElements());
	}

}
