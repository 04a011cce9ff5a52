/*
 * Orders game-list items for the default sort. Components that are not TournamentDetailHolder go
 * first, then entries whose status describes as inactive, then entries whose clan-limited rule
 * matches whether the host is a clan, then higher counters, and any remaining tie is EQUAL. The
 * clan check reads the host through the owner page's session, so that session must be set before
 * sorting.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.identity.Profile;

/**
 * Default sort order for the game list.
 */
class GameListComparator implements ChildOrder {

    /**
     * The page whose session supplies the host; it is read again on every comparison.
     */
    final GameListPage owner;

	GameListComparator(GameListPage owner) {
	    this.owner = owner;
    }

	@Override
	public Ordering order(Component a, Component b) {
		if (!(a instanceof TournamentDetailHolder)) return Ordering.A_BEFORE_B;
		if (!(b instanceof TournamentDetailHolder)) return Ordering.B_BEFORE_A;
		Profile aTournament = ((TournamentDetailHolder) a).getTournament();
		Profile bTournament = ((TournamentDetailHolder) b).getTournament();
		// Group kinds (tournaments, leagues: Marker.isInactive) come first.
		if (aTournament.getStatus().describe().isInactive() && !bTournament.getStatus().describe().isInactive()) {
			return Ordering.A_BEFORE_B;
		} else if (!aTournament.getStatus().describe().isInactive() && bTournament.getStatus().describe().isInactive()) {
			return Ordering.B_BEFORE_A;
			
		} else if (!owner.session.getManager().getHost().isClan() == !aTournament.getStats().getRules().isClanLimited() && owner.session.getManager().getHost().isClan() == !bTournament.getStats().getRules().isClanLimited()) {
			return Ordering.A_BEFORE_B;
		} else if (owner.session.getManager().getHost().isClan() == !aTournament.getStats().getRules().isClanLimited() && !owner.session.getManager().getHost().isClan() == !bTournament.getStats().getRules().isClanLimited()) {
			return Ordering.B_BEFORE_A;
		
		} else if (aTournament.getCounter() > bTournament.getCounter()) {
			return Ordering.A_BEFORE_B;
		} else if (aTournament.getCounter() < bTournament.getCounter()) {
			return Ordering.B_BEFORE_A;
	
		} else {
			return Ordering.EQUAL;
		}
	}
	
}
