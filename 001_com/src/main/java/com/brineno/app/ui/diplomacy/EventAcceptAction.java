/*
 * Accept button action for EventDialog: applies the held event through the session's
 * ActionHandler, then reports it to the EventListener.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.ai.GameSession;
import com.brineno.app.input.ActionHandler;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EventAcceptAction extends HandleAdapter {

	final GameSession session;
	final EventListener listener;
	final EventDialog dialog;
	
	EventAcceptAction(EventDialog dialog, GameSession session, EventListener listener) {
		this.dialog = dialog;
		this.session = session;
		this.listener = listener;
	}

	@Override
	public void start() {
		if (dialog.event != null) {
			// remove event
			((ActionHandler) session.getPayload()).applyTopic(dialog.event, true);
			
			((ActionHandler) session.getPayload()).isBusy();
			
			listener.onEventAccepted(dialog.event);
		}
		
		// Runs even when no event is held, so the button always dismisses the dialog.
		dialog.close();
	}
}
