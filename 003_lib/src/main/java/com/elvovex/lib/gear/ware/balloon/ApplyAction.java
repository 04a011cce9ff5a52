/*
 * Button handler that, when started, resets frames on the owning crop tool's handler through
 * ResetFrames.create.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.action.ResetFrames;

class ApplyAction extends HandleAdapter {

	final CropTool owner;

	ApplyAction(CropTool owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		ResetFrames.create(owner.handler);
	}

}
