/*
 * Shows text chosen in the message list as a status in the session state; the panel's session must
 * be set first.
 */
package com.elvovex.lib.gear.note.factory;

class NotificationsListener implements MessageListener {


	final NotificationsPanel owner;
	
	
	NotificationsListener(NotificationsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onText(String text) {
		owner.session.getState().showStatus(text);
	}
	
	
}
