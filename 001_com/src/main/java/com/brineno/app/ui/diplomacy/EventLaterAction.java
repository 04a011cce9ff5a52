/*
 * Later or Ignore button action for EventDialog: applies the held event through the session's
 * ActionHandler like the accept action, but never notifies the EventListener, then always closes
 * the dialog.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EventLaterAction extends HandleAdapter {

	final GameSession session;
	final EventDialog dialog;
	
	EventLaterAction(EventDialog dialog, GameSession session) {
		this.dialog = dialog;
		this.session = session;
	}

	@Override
	public void start() {
		if (dialog.event != null) {
			// remove event
			((ActionHandler) session.getPayload()).applyTopic(dialog.event, true);
			
			((ActionHandler) session.getPayload()).isBusy();
		}
		
		dialog.close();
	}
}
