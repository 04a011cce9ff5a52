package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.account.UserId;

/**
 * "by: Name": games in the order of their names (ignoring case).
 */
class GameNameComparator implements ChildOrder {

	@Override
	public Ordering order(Component a, Component b) {
		// Views that are not tournament views, such as text, sort ahead of tournaments.
		if (!(a instanceof TournamentDetailHolder)) return Ordering.A_BEFORE_B;
		if (!(b instanceof TournamentDetailHolder)) return Ordering.B_BEFORE_A;
		Profile aGame = ((TournamentDetailHolder) a).getTournament();
		Profile bGame = ((TournamentDetailHolder) b).getTournament();
		int c = aGame.getDisplayName((UserId) null).compareToIgnoreCase(bGame.getDisplayName((UserId) null));
		return c < 0 ? Ordering.A_BEFORE_B : (c > 0 ? Ordering.B_BEFORE_A : Ordering.EQUAL);
	}

}
