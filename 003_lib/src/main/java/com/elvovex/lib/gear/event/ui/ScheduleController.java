package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.ware.achievement.Award;

/**
 * The controller for the schedule panel.
 */
public class ScheduleController extends DelegatingView {
	
	public ScheduleController() {
		// The default constructor obtains the list panel from the shared DEFAULT cache.
		this((EventListPanelBase)DEFAULT.resolve(EventListPanelBase.TYPE));
	}

	public ScheduleController(EventListPanelBase panel) {
		super(panel);
	}
	
	public EventListPanelBase getPanel() {
		// Assumes the wrapped context is an EventListPanelBase, and throws ClassCastException
		// otherwise.
		return (EventListPanelBase)super.getContext();
	}
	
	/**
	 * Sets the ware to work with.
	 */
	public void setWare(Session session) {
		getPanel().resolve(session);
	}
	
	/**
	 * Sets the list of schedules.
	 */
	void setSchedules(Record[] schedules) {
		// Only stores the array; rows that are already shown are not re-matched.
		getPanel().setSchedules(schedules);
	}
	
	/**
	 * Sets the list of entries.
	 */
	void setEntries(RoomInfo[] entries) {
		getPanel().setEntries(entries);
	}
	
	/**
	 * Sets the list of items.
	 */
	void setItems(Award[] items) {
		getPanel().setItems(items);
	}
	
	/**
	 * Adds the given event to the panel.
	 */
	public void setEvent(Plan event) {
		// Adds another row and does not replace the existing ones; call refresh first to start
		// over.
		getPanel().load(event);
	}
	
	/**
	 * Forces a refresh on the panel.
	 */
	public void refresh() {
		// Removes all rows from the list.
		getPanel().refresh();
	}

	@Override
	public ViewHost getContext() {
		return getPanel();
	}
	
}
