package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.settings.NotificationFallback;

/** Runs after the join notification prompt; does nothing. */
class JoinDoneListener implements NotificationFallback {

	final JoinCallback parent;
	
	JoinDoneListener(JoinCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		// nothing to do
	}

}
