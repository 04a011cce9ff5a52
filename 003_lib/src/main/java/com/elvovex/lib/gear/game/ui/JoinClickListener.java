package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.passwordaccess.PasswordPrompt;
import com.elvovex.lib.gear.game.GameManager;

/**
 * Handles clicks on the join button, asking for a password first where needed.
 */
class JoinClickListener extends HandleAdapter {
	
	final GameJoinView2 view;
	final GameManager game;
	
	JoinClickListener(GameJoinView2 view, GameManager game) {
		this.view = view;
		this.game = game;
	}

	@Override
	public void start() {
		// Active games ask for a password first. The button is disabled only after the password is
		// submitted, so cancelling the prompt leaves it enabled.
		if (game.getStats().isActive()) {
			// show password prompt
			PasswordPrompt.show(new JoinConfirmCallback(this));
		} else {
			// disable button
			view.joinButton.receiveEvent(Enablement.DISABLED);
			// Disabling here guards against a second click until the next refresh enables the
			// controls again.
			view.actionPanel.receiveEvent(Enablement.DISABLED);
			// join!
			view.join(null);
		}
	}

}
