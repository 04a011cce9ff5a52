package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;

/**
 * One row of the event list: delegates to a SchedulePanel, remembers the plan it shows and
 * forwards the panel's refresh (edit) request to an optional callback.
 * <p>
 * Written from its callers (EventListPanel, ReloadCallback, EventLoadListener), in the manner of
 * ScheduleController and RoomSetup.
 */
public class EventManager extends DelegatingView {

	Callback listener;

	/** The plan shown by the panel (null before showResult). */
	private Plan result;

	public EventManager() {
		this((SchedulePanel) DelegatingView.DEFAULT.resolve(SchedulePanel.TYPE));
	}

	public EventManager(SchedulePanel panel) {
		super(panel);

		// The bridge reads this manager's listener at event time, so setListener can be called later.
		panel.setListener(new EventManagerListener(this));
	}

	public SchedulePanel getPanel() {
		return (SchedulePanel) super.getContext();
	}

	/**
	 * Returns this for chaining; null silences the refresh requests.
	 */
	public EventManager setListener(Callback listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Sets the session the panel works with.
	 */
	public void setContext(Session session) {
		getPanel().resolve(session);
	}

	/**
	 * Shows the given plan with its ware record and room (each may be null if not found).
	 */
	public void showResult(Plan plan, Record record, RoomInfo room) {
		this.result = plan;
		getPanel().update(plan, record, room);
	}

	/**
	 * The plan currently shown.
	 */
	public Plan getResult() {
		return result;
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}

}
