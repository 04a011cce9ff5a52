/*
 * Event list screen whose entries are EventDetailView children of a vertical strip. An
 * EventListUpdater layout keeps them up to date and also serves as the screen's view. refresh
 * stores the session, its schedule manager, the level filter and the visible cap, clears the strip
 * and shows the empty label; the updater fills in items on later update passes.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.autosetup.AutoSetupManager;

public class EventListView2 extends EventListScreen {

	/**
	 * Shared ordering for the strip: dated items earliest first, undated items last.
	 */
	static final ChildOrder sortOrder = new EventOrderComparator();
 
	Session selectedEvent;
	AutoSetupManager schedule;
	Level filter;
	int maxVisible;
	
	/**
	 * Newest plan space the updater has seen; plans not greater than it are skipped on later
	 * passes.
	 */
	Key2 currentFilter;
	
	final BoxMarginLayout itemList;
	final WeightedLinearLayout items = UiFactory.newVerticalStripSized(64);
	/**
	 * Placeholder label that replaces the item strip while no entry is visible.
	 */
	final Component emptyItems = new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY));
	
	public EventListView2() {
		this(Environment.DEFAULT);
	}

	public EventListView2(ViewCache cache) {
		super(cache);
		this.itemList = new EventListUpdater(this, super.getContext().getScroller());
		// Starts empty: no session, no filter and a cap of 0.
		reset();
	}

	@Override
	public Component getView() {
		return itemList;
	}
	
	@Override
	public void refresh(Session selectedEvent, Level filter, int maxVisible) {
		this.selectedEvent = selectedEvent;
		// With no session there is no schedule manager, and the updater skips all work until a
		// session is supplied.
		this.schedule = selectedEvent != null ? selectedEvent.getManager().getMessages().forSession(selectedEvent) : null;
		this.filter = filter;
		this.maxVisible = maxVisible;
		// Resetting to null makes the next update pass reconsider every plan.
		this.currentFilter = null;
		this.itemList.setChild(emptyItems);
		this.items.removeAllChildren();
	}

	public void reset() {
		refresh(null, null, 0);
	}

}
