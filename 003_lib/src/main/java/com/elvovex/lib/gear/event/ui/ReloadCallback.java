/*
 * When the row's EventManager completes, reopens the editor with the owner's session, the arrays
 * and the manager's current result. EventLoadListener then updates or removes this row's
 * container.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.layout.WeightedLinearLayout;

class ReloadCallback implements Callback {

	final EventManager panel;
	final WeightedLinearLayout container;
	final EventListPanel owner;
	
	ReloadCallback(EventListPanel owner, EventManager panel, WeightedLinearLayout container) {
		this.owner = owner;
		this.panel = panel;
		this.container = container;
	}
	
	@Override
	public void onComplete() {
		EventEditorLauncher.show(new EventLoadListener(this), owner.ware, owner.schedules, owner.entries, owner.items, panel.getResult());
	}
	
}
