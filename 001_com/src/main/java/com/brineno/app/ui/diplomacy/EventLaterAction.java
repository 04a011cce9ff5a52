package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.event.EventManager;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/**
 * Dismisses the event without calling the listener; the dialog still closes.
 */
class EventLaterAction extends HandleAdapter {

	final GameSession session;
	final EventDialog dialog;
	
	EventLaterAction(EventDialog dialog, GameSession session) {
		this.dialog = dialog;
		this.session = session;
	}

	@Override
	public void start() {
		// The event is removed on "later" too, so it is not kept pending.
		if (dialog.event != null) {
			// remove event
			((EventManager) session.getEventManager()).remove(dialog.event, true);
			
			((EventManager) session.getEventManager()).isBusy();
		}
		
		dialog.close();
	}
}
