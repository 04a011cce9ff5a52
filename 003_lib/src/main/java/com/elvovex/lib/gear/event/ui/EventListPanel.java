/*
 * Shows one row per event plan in a vertical list. Callers first hand over the session and the
 * record, room and award arrays. Each load then builds a row whose EventManager shows the plan
 * with its matching Record and RoomInfo, and whose ReloadCallback reopens the editor for that row.
 * The editor's result either redraws the row or removes its box from the list, and refresh empties
 * the whole list.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.Record;
import com.elvovex.lib.gear.ware.achievement.Award;

/**
 * A panel for viewing and editing a list of events.
 */
public class EventListPanel extends EventListPanelBase {

	/**
	 * Package-visible so ReloadCallback can pass the session and the three arrays on to the editor
	 * launcher.
	 */
	Session ware;
	Record[] schedules;
	RoomInfo[] entries;
	Award[] items;
	
	WeightedLinearLayout list = UiFactory.newVerticalStripSized(32);
	
	public EventListPanel() {
		this(Environment.DEFAULT);
	}

	public EventListPanel(ViewCache b1) {
		super(b1);
	}
	
	@Override
	public Component getView() {
		return list;
	}

	@Override
	public void resolve(Session session) {
		this.ware = session;
	}
	
	@Override
	public void setSchedules(Record[] schedules) {
		this.schedules = schedules;
	}
	
	/**
	 * Linear search that returns the first record whose ref equals the plan's ware. A null plan, a
	 * null array or no match gives null, and with duplicate refs the earliest record wins.
	 */
	final Record findSchedule(Plan plan) {
		if (plan != null) {
			if (schedules != null) {
				for (int i = 0; i < schedules.length; i++) {
					if (plan.getWare().equals(schedules[i].getRef())) {
						return schedules[i];
					}
				}
			}
			return null; // no schedule found
		} else {
			return null; // no schedule found
		}
	}
	
	@Override
	public void setEntries(RoomInfo[] entries) {
		this.entries = entries;
	}
	
	/**
	 * Same search as findSchedule, matching the plan's room against each entry's room handle; it
	 * returns the first match or null.
	 */
	final RoomInfo findEntry(Plan plan) {
		if (plan != null) {
			if (entries != null) {
				for (int i = 0; i < entries.length; i++) {
					if (plan.getRoom().equals(entries[i].getRoomHandle())) {
						return entries[i];
					}
				}
			}
			return null; // no entry found
		} else {
			return null; // no entry found
		}
	}
	
	@Override
	public void setItems(Award[] items) {
		this.items = items;
	}

	@Override
	public void load(Plan plan) {
		WeightedLinearLayout box = UiFactory.newVerticalStripSized(2);
		final EventManager manager = new EventManager((SchedulePanel) resolve(SchedulePanel.TYPE));
		// The callback keeps this panel, the manager and the row's box, so a later editor result
		// can redraw or remove exactly this row.
		manager.setListener(new ReloadCallback(this, manager, box));
		manager.setContext(ware);
		manager.showResult(plan, findSchedule(plan), findEntry(plan));
		box.addChild(manager);
		box.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		
		// Rows are only appended, so loading the same plan twice shows it twice until refresh
		// clears the list.
		list.addChild(box);
	}

	@Override
	public void refresh() {
		// remove all elements in list view
		list.removeAllChildren();
	}

}
