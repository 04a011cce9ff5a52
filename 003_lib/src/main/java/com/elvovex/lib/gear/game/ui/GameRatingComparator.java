package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.identity.Profile;

/**
 * "by: Players": games with more players first.
 */
class GameRatingComparator implements ChildOrder {

	@Override
	public Ordering order(Component a, Component b) {
		// Views that are not tournament views, such as text, sort ahead of tournaments.
		if (!(a instanceof TournamentDetailHolder)) return Ordering.A_BEFORE_B;
		if (!(b instanceof TournamentDetailHolder)) return Ordering.B_BEFORE_A;
		Profile aGame = ((TournamentDetailHolder) a).getTournament();
		Profile bGame = ((TournamentDetailHolder) b).getTournament();
		if (aGame.getCounter() > bGame.getCounter()) {
			return Ordering.A_BEFORE_B;
		} else if (aGame.getCounter() < bGame.getCounter()) {
			return Ordering.B_BEFORE_A;
		} else {
			return Ordering.EQUAL;
		}
	}

}
