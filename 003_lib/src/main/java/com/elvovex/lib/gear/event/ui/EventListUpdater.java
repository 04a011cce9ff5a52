package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.base.gui.toolkit.design.Scroller;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.gear.plan.Plan;
import com.elvovex.lib.gear.plan.PlanHandle;
import com.elvovex.lib.gear.plan.PlanSpaceHandle;
import com.elvovex.lib.gear.autosetup.AutoSetupManager;

/**
 * Per-frame updater that syncs the owner's item views with the schedule, sorts them, caps how many
 * show, and swaps in the empty label.
 */
class EventListUpdater extends BoxMarginLayout {
	
	final EventListView2 owner;
	
	EventListUpdater(EventListView2 owner, Scroller scroller) {
		super(scroller);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		super.update(clock);
	
		AutoSetupManager manager = owner.schedule;
		if (manager != null) {
			// Sets the refresh flag to false before the schedule is read.
			manager.refreshIfStale(false);
			long now = CalendarTime.now();
			
			// update list data
			for (int i=0; i<manager.getRoomCount(); i++) {
				PlanHandle handle = manager.getRoom(i);
				// Only plans newer than the last scan are looked at, so existing items are not
				// updated again until refresh resets the filter.
				if (owner.currentFilter == null || handle.getSpace().isGreaterThan(owner.currentFilter)) {
					// only plans that are newer than the latest
					Plan plan = handle.getPlan();
					
					// find matching item view
					EventDetailView item = null;
					// Linear search by plan id; at most one item exists per plan.
					for (int j=0; j<owner.items.getChildCount(); j++) {
						EventDetailView child = (EventDetailView)owner.items.getChild(j);
						if (child.getEventData().getPlanId().equals(handle.getPlanId())) {
							item = child;
							break;
						}
					}
					
					// check if a room for the plan starts now or later
					PlanSpaceHandle entry = manager.findRoom(handle.getId());
					// The name done is true when the room starts now or later, and such plans are
					// not listed.
					boolean done = (entry != null && entry.getSpace().getStart().getMillis() >= now);
					
					// some plans should not be displayed
					if (!done && (owner.filter == null || owner.filter.equals(plan.getKind())) && plan.isEnabled() && plan.getLastRun() < plan.getDeadline()) {
						// create if needed
						if (item == null) {
							item = new EventDetailView((EventDetailPanelBase)owner.resolve(EventDetailPanelBase.factory));
							owner.items.addChild(item);
						}
						// update with latest plan
						item.setEvent(owner.selectedEvent, handle);
						
					} else {
						// remove if no longer shown
						if (item != null) {
							owner.items.removeChild(item);
						}
					}
				}
			}
				
			// update items status
			for (int i=0; i<owner.items.getChildCount(); i++) {
				EventDetailView item = (EventDetailView)owner.items.getChild(i);
				item.refresh();
			}
				
			// sort by date (earliest first)
			owner.items.setChildOrder(EventListView2.sortOrder);
				
			// limit entries to maximum number
			int count = owner.maxVisible;
			// Items that cannot update are hidden and do not count; e.g. with maxVisible 3 and
			// five updatable items, the first three after sorting show.
			for (int i=0; i<owner.items.getChildCount(); i++) {
				EventDetailView item = (EventDetailView)owner.items.getChild(i);
				if (item.canUpdate() && count > 0) {
					item.setVisibility(Visibility.VISIBLE);
					count--;
				} else {
					item.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			// Shows the list if at least one item is visible; with maxVisible 0 the empty label
			// always shows.
			if (count < owner.maxVisible) {
				if (owner.emptyItems.getParent() != null) {
					owner.itemList.setChild(owner.items);
				}
			} else {
				if (owner.emptyItems.getParent() == null) {
					owner.itemList.setChild(owner.emptyItems);
				}
			}
				
			// remember the latest handle so older ones are skipped next time
			for (int i=0; i<manager.getRoomCount(); i++) {
				PlanHandle handle = manager.getRoom(i);
				if (owner.currentFilter == null || handle.getSpace().isGreaterThan(owner.currentFilter)) {
					owner.currentFilter = handle.getSpace();
				}
			}
		}
	}

}
