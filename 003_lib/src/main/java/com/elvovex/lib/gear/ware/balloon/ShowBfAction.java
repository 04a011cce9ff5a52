/*
 * Button handler that, when started, queues on the owner's handler an EqualCommand built from the
 * selected track and the current elements.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.Track;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.action.EqualCommand;

class ShowBfAction extends HandleAdapter {

	final CropTool owner;

	ShowBfAction(CropTool owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		Track selectedTrack = owner.handler.getSelectedHandle();
		owner.handler.addCommand(new EqualCommand(selectedTrack, owner.handler.getElements()));
	}

}
