/*
 * Task created by EventsLauncher.openEvents; when it starts, it builds a launcher, loads the
 * official events for the stored session, and then draws the launcher on the current UI.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.settings.EmptyListener;

class EventsLaunchTask extends EmptyListener {

	final Session display;
	
	EventsLaunchTask(Session display) {
		this.display = display;
	}
	
	@Override
	public void start() {
		EventsLauncher dialog = new EventsLauncher();
		dialog.show(display);
		UiFactory.getCurrent().draw(dialog);
	}
	
}
