/*
 * Turns a listed game into the new game options page, passing null play actions with no contestant
 * and a NewGameCallback2 that later creates the play on that game.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.game.dialog.select.MatchSelectListener;
import com.elvovex.lib.gear.game.GameSession;

class NewGameListener2 implements MatchSelectListener {

	final NewGameButton button;
	
	NewGameListener2(NewGameButton button) {
		this.button = button;
	}

	@Override
	public void onGameListed(GameSession match) {
		// open the new game object		
		button.hub.switchTo(new NewGameMenu(button.hub, match.createPlayActions(null), new NewGameCallback2(this, match)));
	}

}
