/*
 * Serves as the icon picker's listener: when an icon is entered, the picture and game info are
 * ignored and only the owner's done listener is notified.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.room.editor.RoomEnterHandler;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class ImageChangeListener implements RoomEnterHandler {

	final ProfilePanel owner;
	
	ImageChangeListener(final ProfilePanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEnterRoom(final Picture2 icon, final GameInfo info) {
		owner.doneListener.onDone();
	}
}
