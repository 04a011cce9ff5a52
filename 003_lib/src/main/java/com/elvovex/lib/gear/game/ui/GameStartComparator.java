package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * "by: Latest": the newest games (latest anchor time) first; games without a time last.
 */
class GameStartComparator implements ChildOrder {

	@Override
	public Ordering order(Component a, Component b) {
		// Views that are not tournament views, such as text, sort ahead of tournaments.
		if (!(a instanceof TournamentDetailHolder)) return Ordering.A_BEFORE_B;
		if (!(b instanceof TournamentDetailHolder)) return Ordering.B_BEFORE_A;
		Profile aGame = ((TournamentDetailHolder) a).getTournament();
		Profile bGame = ((TournamentDetailHolder) b).getTournament();
		CalendarTime aTime = aGame.getAnchor();
		CalendarTime bTime = bGame.getAnchor();
		if (aTime == null || bTime == null) {
			return aTime != null ? Ordering.A_BEFORE_B : (bTime != null ? Ordering.B_BEFORE_A : Ordering.EQUAL);
		}
		if (aTime.isAfter(bTime)) {
			return Ordering.A_BEFORE_B;
		} else if (aTime.isBefore(bTime)) {
			return Ordering.B_BEFORE_A;
		} else {
			return Ordering.EQUAL;
		}
	}

}
