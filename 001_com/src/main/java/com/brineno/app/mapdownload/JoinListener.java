package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.StartGameTask;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.PlayEntry;
import com.elvovex.lib.gear.game.match.session.Match;
import com.elvovex.lib.gear.game.match.view.PlaySelectListener;

/**
 * Starts a selected joined game, scoped to both the contestant and the player's entry.
 */
class JoinListener implements PlaySelectListener {

	final GamesMenu menu;
	
	JoinListener(GamesMenu menu) {
		this.menu = menu;
	}

	/**
	 * The entry scoping here differs from JoinAGameListener, which scopes by contestant only.
	 */
	@Override
	public void onPlaySelected(Match game, Contestant contestant, PlayEntry player) {
		 menu.dispatch(new GameHost(new StartGameTask(game.forContestant(contestant).forEntry(player))));
	}
	
}
