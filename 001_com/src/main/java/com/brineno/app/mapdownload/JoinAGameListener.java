package com.brineno.app.mapdownload;

import com.brineno.app.screen.GameHost;
import com.brineno.app.launch.StartGameTask;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.PlayEntry;
import com.elvovex.lib.gear.game.match.session.Match;
import com.elvovex.lib.gear.game.match.view.PlaySelectListener;

/**
 * Starts a game picked from the join list; the chosen PlayEntry is not used.
 */
class JoinAGameListener implements PlaySelectListener {

	final JoinAGameMenu menu;
	
	JoinAGameListener(JoinAGameMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onPlaySelected(Match match, Contestant contestant, PlayEntry player) {
        menu.dispatch(new GameHost(new StartGameTask(match.forContestant(contestant))));
    }
	
}
