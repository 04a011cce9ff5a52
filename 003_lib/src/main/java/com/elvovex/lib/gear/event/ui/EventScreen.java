/*
 * Abstract painter for an event info screen: subclasses fill themselves from a game list, a plan
 * and a room name. screenType keys the factory that builds an EventInfoScreen.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.file.browse.RoomGames;

public abstract class EventScreen extends Painter {
	
	public static final ViewKey screenType = new EventScreenType();

	protected EventScreen(ViewCache cache) {
		super(cache);
	}
	
	public abstract void updateInfo(RoomGames fs, PlanHandle event, String room);

}
