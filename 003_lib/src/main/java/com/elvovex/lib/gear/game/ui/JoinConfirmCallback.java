/*
 * Receives the password submitted in the prompt that JoinClickListener opens. It disables the join
 * button and the start-early panel, then asks the view to join with that password.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.passwordaccess.PasswordCallback;

class JoinConfirmCallback implements PasswordCallback {
	
	final JoinClickListener joinAction;
	
	JoinConfirmCallback(JoinClickListener joinAction) {
		this.joinAction = joinAction;
	}

	@Override
	public void onSubmit(final String password) {
		// disable button
		joinAction.view.joinButton.receiveEvent(Enablement.DISABLED);
		joinAction.view.actionPanel.receiveEvent(Enablement.DISABLED);
		// OK, then join!
		joinAction.view.join(password);
	}
	
}
