/*
 * Wraps an event panel that is resolved by its key when none is given. A forwarder is attached at
 * construction, so panel clicks reach whatever selection listener is set later. loadEvents passes
 * the session to the panel, which fills its lists.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public class EventListView extends DelegatingView {

	EventSelectionListener2 listener;
	
	public EventListView() {
		this((EventPanelBase)DelegatingView.DEFAULT.resolve(EventPanelBase.factory));
	}
	
	public EventListView(EventPanelBase eventPanel) {
		super(eventPanel);
		
		// attach listener...
		eventPanel.setListener(new EventListForwarder(this));
	}
	
	
	public EventPanelBase getEventPanel() {
		return (EventPanelBase)super.getContext();
	}
	
	/**
	 * Returns this so the call can be chained after construction.
	 */
	public EventListView setListener(EventSelectionListener2 listener) {
		this.listener = listener;
		return this;
	}
	
	public void loadEvents(Session display) {
		// let's load all events...
		getEventPanel().resolve(display);
	}

	@Override
	public ViewHost getContext() {
		return getEventPanel();
	}

}
