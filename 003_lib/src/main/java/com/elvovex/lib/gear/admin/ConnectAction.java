/*
 * Menu handler that opens the room list window for the panel's server and passes it a
 * ConnectListener, which reacts once a room is entered.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.room.editor.RoomListWindow;

class ConnectAction extends HandleAdapter {

	final AdminMenuPanel controller; 
	
	/* package */ ConnectAction(final AdminMenuPanel controller) {
		this.controller = controller;
	}
	
	@Override
	public void start() {
		RoomListWindow.showWindow(controller.server, new ConnectListener(this));
	}

}
