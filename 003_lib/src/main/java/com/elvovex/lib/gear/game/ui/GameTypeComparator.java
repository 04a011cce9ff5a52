package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.room.join.PlayerState;

/**
 * Joined games in the order of the player's state in them (PlayerState order: games to play first); games without a state last.
 */
class GameTypeComparator implements ChildOrder {

	final GameListPage owner;
	/**
	 * Player state of each joined game, keyed by the owner copy of its profile.
	 */
	final OrderedMap present;

	GameTypeComparator(GameListPage owner, OrderedMap present) {
		this.owner = owner;
		this.present = present;
	}

	@Override
	public Ordering order(Component a, Component b) {
		// Views that are not tournament views, such as text, sort ahead of tournaments.
		if (!(a instanceof TournamentDetailHolder)) return Ordering.A_BEFORE_B;
		if (!(b instanceof TournamentDetailHolder)) return Ordering.B_BEFORE_A;
		Profile aGame = ((TournamentDetailHolder) a).getTournament();
		Profile bGame = ((TournamentDetailHolder) b).getTournament();
		PlayerState aState = (PlayerState) present.get(aGame.getOwnerCopy());
		PlayerState bState = (PlayerState) present.get(bGame.getOwnerCopy());
		if (aState == null || bState == null) {
			return aState != null ? Ordering.A_BEFORE_B : (bState != null ? Ordering.B_BEFORE_A : Ordering.EQUAL);
		}
		if (aState.ordinal() < bState.ordinal()) {
			return Ordering.A_BEFORE_B;
		} else if (aState.ordinal() > bState.ordinal()) {
			return Ordering.B_BEFORE_A;
		} else {
			return Ordering.EQUAL;
		}
	}

}
