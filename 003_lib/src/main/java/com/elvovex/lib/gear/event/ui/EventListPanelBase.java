/*
 * Abstract contract for the event list view, registered under TYPE. It takes a session and lookup
 * arrays, is loaded one plan at a time, and is cleared with refresh. ScheduleController reaches
 * the concrete panel only through these methods.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.ware.achievement.Award;

public abstract class EventListPanelBase extends ViewHost {

	/**
	 * Key passed to resolve by ScheduleListPanel and ScheduleController to obtain the concrete
	 * list panel.
	 */
	public static final ViewKey TYPE = new EventListPanelType();

	protected EventListPanelBase(ViewCache b) {
		super(b);
	}

	/**
	 * See EventListPanel.
	 */
	public abstract void setSchedules(Record[] schedules);

	/**
	 * See EventListPanel.
	 */
	public abstract void resolve(Session ware);

	/**
	 * See EventListPanel.
	 */
	public abstract void setItems(Award[] rewards);

	/**
	 * See EventListPanel.
	 */
	public abstract void setEntries(RoomInfo[] entries);

	/**
	 * See EventListPanel.
	 */
	public abstract void load(Plan event);

	/**
	 * See EventListPanel.
	 */
	public abstract void refresh();

}
