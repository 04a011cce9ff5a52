/*
 * Play-button action that passes the current plan space's resource and calendar to the status
 * view's change handler. It reads the item stored by setEvent.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Action3;

class EventOpenListener implements Action3 {

	final EventStatusView owner;
	
	EventOpenListener(EventStatusView owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform() {
		owner.listener.onChange(owner.item.getSpace().getResource(), owner.item.getSpace().getCalendar());
	}

}
