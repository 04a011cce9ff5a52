/*
 * Turns the join dialog's speed choice into navigation: the chosen x and y open a JoinAGameMenu
 * whose parent is the Games menu that owns the button.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.game.dialog.select.SpeedSelectListener;
import com.elvovex.lib.gear.clock.model.TimeControl;

class JoinGameListener implements SpeedSelectListener {

	final JoinGameButton button;
	
	JoinGameListener(JoinGameButton button) {
		this.button = button;
	}

	@Override
	public void onJoin(TimeControl x, TimeControl y) {
		// open join game selection page
		button.hub.switchTo(new JoinAGameMenu(button.hub, x, y));
	}
	
}
