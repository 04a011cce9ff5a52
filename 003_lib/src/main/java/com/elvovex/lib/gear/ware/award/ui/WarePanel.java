/*
 * Wrapper around a WareView that keeps the award currently shown and relays the view's change
 * events to its own Notifier. The constructor installs a WarePanelListener on the view once, so
 * setListener only swaps the target and never touches the view. setEntry stores the award before
 * pushing it to the view, and getEntry returns that stored reference for the edit dialog.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.achievement.Award;

public class WarePanel extends DelegatingView {
	
	/**
	 * Target of relayed change events. While it is null, WarePanelListener drops the events.
	 */
	Notifier listener;
	
	/**
	 * Last award passed to setEntry. It is null until setEntry is called or after a null entry.
	 */
	private Award entry;
	
	public WarePanel() {
		this((WareView) com.elvovex.lib.ui.view.Environment.DEFAULT.resolve(WareView.TYPE));
	}
	
	public WarePanel(WareView view) {
		super(view);
		
		// listener to redirect event to our listener
		view.setListener(new WarePanelListener(this));
	}
	
	public WareView getView() {
		return (WareView) super.getContext();
	}
	
	/**
	 * Returns this for chaining. Passing null stops events from being relayed.
	 */
	public WarePanel setListener(Notifier listener) {
		this.listener = listener;
		return this;
	}
	
	public void setWare(Session session) {
		this.getView().setSession(session);
	}
	
	public Award getEntry() {
		return entry;
	}
	
	/**
	 * The field is set before the view is updated, so a change fired during the update already
	 * sees the new entry.
	 */
	public void setEntry(Award entry) {
		this.entry = entry;
		this.getView().setEntry(entry);
	}

	@Override
	public ViewHost getContext() {
		return this.getView();
	}

}
