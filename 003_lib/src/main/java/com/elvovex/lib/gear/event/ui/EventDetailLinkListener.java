/*
 * Action handler for the detail panel's name label; on any action code it opens the event dialog
 * with the session's games, and with the plan handle and title that showDetails last stored.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.ActionListener;

class EventDetailLinkListener implements ActionListener {

	final EventDetailPanel owner;
	
	EventDetailLinkListener(EventDetailPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAction(String code) {
		EventDialog.show(
				owner.display.getManager().getGames(),
				owner.eventData,
				owner.title);
	}

}
