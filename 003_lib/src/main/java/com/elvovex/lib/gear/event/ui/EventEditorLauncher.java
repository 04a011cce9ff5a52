package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.ware.achievement.Award;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * Screen that hosts an EventEditorView for one plan (event) and relays the result to an
 * EventResultListener.
 * <p>
 * Written from its callers (AddEventClickListener: launch for a new event, ReloadCallback: show
 * for an existing one) on the pattern of GameEditorDialog (startCreating/show).
 */
public class EventEditorLauncher extends ViewProvider {

	public EventEditorLauncher() {
		this((EventEditorView) DelegatingView.DEFAULT.resolve(EventEditorView.FACTORY));
	}

	public EventEditorLauncher(EventEditorView view) {
		super(view);
	}

	public EventEditorView getView() {
		return (EventEditorView) super.getPainter();
	}

	/**
	 * Asynchronous step for a new event: the server first creates a plan reference; CreateEventTask
	 * then opens the editor with an empty plan, or shows the error.
	 */
	public static void launch(EventResultListener listener, Session ware, Record[] schedules, RoomInfo[] entries, Award[] items) {
		TextBlock progress = Alerts.createText(Messages.translate("creating[i18n]: creating") + "...");
		ware.getManager().getMessages().createPlanRef(new CreateEventTask(progress, listener, ware, schedules, entries, items));
	}

	/**
	 * Opens the editor for an existing (stored) plan.
	 */
	public static void show(EventResultListener listener, Session ware, Record[] schedules, RoomInfo[] entries, Award[] items, Plan plan) {
		open(listener, ware, schedules, entries, items, plan, true);
	}

	static void open(EventResultListener listener, Session ware, Record[] schedules, RoomInfo[] entries, Award[] items, Plan plan, boolean stored) {
		EventEditorLauncher me = new EventEditorLauncher();
		me.getView().setListener(listener);
		me.getView().load(ware, schedules, entries, items, plan, stored);
		UiFactory.getCurrent().draw(me);
	}

	@Override
	public Painter getPainter() {
		return getView();
	}

}
