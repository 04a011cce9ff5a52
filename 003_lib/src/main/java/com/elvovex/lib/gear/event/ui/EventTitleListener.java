/*
 * Title click handler: GameUrlLoader opens the URI that Play.toUri builds from the status view's
 * current resource and calendar. The action string is ignored.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.ui.dropdown.ActionListener;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.ui.GameUrlLoader;

class EventTitleListener implements ActionListener {

	final EventStatusView owner;
	
	EventTitleListener(EventStatusView owner) {
		this.owner = owner;
	}

	@Override
	public void onAction(String action) {
		// load event url
		GameUrlLoader.loadUrl(Play.toUri(owner.item.getSpace().getResource(), owner.item.getSpace().getCalendar()));
	}

}
