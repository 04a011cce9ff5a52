/*
 * Dialog that shows a plan's details for a room, using the EventScreen resolved from the default
 * registry by screenType. getScreen and getPainter both return that screen. The static show builds
 * a dialog, loads the plan data into its screen and only then hands the dialog to the current UI
 * factory to draw, so the first paint already has the details.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.file.browse.RoomGames;

public class EventDialog extends ViewProvider {

	public EventDialog() {
		this((EventScreen)DelegatingView.DEFAULT.resolve(EventScreen.screenType));
	}

	public EventDialog(EventScreen screen) {
		super(screen);
	}
	
	public static void show(RoomGames fs, PlanHandle event, String room) {
		EventDialog dialog = new EventDialog();
		dialog.loadEvent(fs, event, room);
		UiFactory.getCurrent().draw(dialog);
	}

	public EventScreen getScreen() {
		return (EventScreen)super.getPainter();
	}

	public void loadEvent(RoomGames fs, PlanHandle event, String room) {
		getScreen().updateInfo(fs, event, room);
	}

	@Override
	public Painter getPainter() {
		return getScreen();
	}

}
