/*
 * Wraps an EventControllerBase view and keeps its own copy of the filter mode and selected plan
 * space, so timing questions are answered without asking the view. setEvent stores both values and
 * pushes them to the view, so canOpen and getEventTime need setEvent to run first. Changes
 * reported by the view come back through an EventControllerListener, which forwards them to
 * whatever listener setListener last stored.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;

public class EventController extends DelegatingView {

	EventCallback2 listener;

	private GameFilterMode state;
	private PlanSpaceHandle selectedItem;
	
	/**
	 * Uses the view that the default registry resolves for EventControllerBase.TYPE.
	 */
	public EventController() {
		this((EventControllerBase)DelegatingView.DEFAULT.resolve(EventControllerBase.TYPE));
	}

	public EventController(EventControllerBase view) {
		super(view);
		// The bridge is registered at construction, so view callbacks reach whichever listener is
		// current when they fire.
		view.setCallback(new EventControllerListener(this));
	}
	
	public EventControllerBase getControllerBase() {
		return (EventControllerBase)super.getContext();
	}

	public EventController setListener(EventCallback2 l) {
		this.listener = l;
		return this;
	}

	public boolean canOpen() {
		switch (state) {
		case OPEN:
			return true;
		case OPENED:
			// A running event can be opened only once its start has passed and no end time is
			// recorded; e.g. start 1000 ms, now 2000, no end gives true.
			return selectedItem.getSpace().getStart().getMillis() < CalendarTime.now() && selectedItem.getSpace().getEndTime() == null;
		case OPENED_FINISHED:
			// A finished event can be opened if an end time exists and there is either no end
			// limit or the limit has not passed; e.g. a limit of 5000 with now at 6000 gives
			// false.
			return selectedItem.getSpace().getEndTime() != null && (selectedItem.getSpace().getEndLimit() == null || selectedItem.getSpace().getEndLimit().getMillis() >= CalendarTime.now());
		default:
			throw new RuntimeBootException("Type not implemented: "+state);
		}
	}
	
	public CalendarTime getEventTime() {
		switch (state) {
		case OPEN:
			return selectedItem.getSpace().getStart();			
		case OPENED:
			return selectedItem.getSpace().getStart();			
		case OPENED_FINISHED:
			return selectedItem.getSpace().getEndTime();			
		default:
			throw new RuntimeBootException("Type not implemented: "+state);
		}
	}

	public PlanSpaceHandle getEvent() { 
		return selectedItem;
	}

	public void setEvent(Session selectedEvent, GameFilterMode mode, PlanSpaceHandle selectedItem) {
		this.state = mode;
		this.selectedItem = selectedItem;
		// Keeps the local copy and the view in step; canOpen and getEventTime read only the local
		// fields.
		getControllerBase().setEvent(selectedEvent, mode, selectedItem);
	}

	@Override
	public ViewHost getContext() {
		return getControllerBase();
	}

}
