/*
 * Hosts the official events painter, which is resolved by its key when none is given. openEvents
 * hands the session a task that, once started, creates a launcher, calls show to load the events
 * and draws it. getPainter and getOfficialEvents narrow the stored painter to the official events
 * type. show must receive the session before a selection happens, because the panel's listener
 * reads it.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.daemon.Session;

public class EventsLauncher extends ViewProvider {

	public EventsLauncher() {
		this((OfficialEventsPanelBase)DelegatingView.DEFAULT.resolve(OfficialEventsPanelBase.factory));
	}
	
	public EventsLauncher(OfficialEventsPanelBase officialEvents) {
		super(officialEvents);
	}

	/**
	 * Shows the official events dialog.
	 */
	public static void openEvents(Session display) {
		display.open(new EventsLaunchTask(display));
	}
	
	public OfficialEventsPanelBase getOfficialEvents() {
		return (OfficialEventsPanelBase)super.getPainter();
	}

	public void show(Session display) {
		getOfficialEvents().resolve(display);
	}

	@Override
	public Painter getPainter() {
		return getOfficialEvents();
	}
	
}
