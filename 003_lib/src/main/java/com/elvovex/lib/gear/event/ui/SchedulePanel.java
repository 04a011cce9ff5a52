package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;

/**
 * The panel that shows a single schedule.
 */
public abstract class SchedulePanel extends ViewHost {
	
	/**
	 * Key used with obtain to create SchedulePanel instances through SchedulePanelType's factory.
	 */
	public static final ViewKey TYPE = new SchedulePanelType();
	
	protected SchedulePanel(ViewCache context) {
		super(context);
	}
	
	/**
	 * Receives the edit button's refresh request.
	 */
	public abstract void setListener(RefreshListener listener);

	/**
	 * Resolves with the given user session.
	 */
	public abstract void resolve(Session session);
	
	/**
	 * Updates this panel with the given schedule. 
	 */
	public abstract void update(Plan schedule, Record game, RoomInfo entry);	
	
}
