/*
 * Button handler that, when started, queues on the owner's handler a TweenCommand built from the
 * selected track and the current elements.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.Track;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.ware.action.TweenCommand;

class ShowBdAction extends HandleAdapter {

	final CropTool owner;

	ShowBdAction(CropTool owner) {
		this.owner = owner;
	}

	@Override
	public void start() {
		Track selectedTrack = owner.handler.getSelectedHandle();
		owner.handler.addCommand(new TweenCommand(selectedTrack, owner.handler.getElements()));
	}

}
