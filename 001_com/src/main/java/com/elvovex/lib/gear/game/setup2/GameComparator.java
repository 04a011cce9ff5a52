/*
 * Orders the children of a game list during sorting. Children that are not GameEntry go first.
 * Among entries, games where it is the login's turn come first, then the members-only rule, then
 * the larger start time. Ties end as EQUAL.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.base.gui.component.layout.Order;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.ui.GameListPage;

class GameComparator implements ChildOrder {

	final GameListPage owner;
	
	GameComparator(GameListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public Order order(Component a, Component b) {
		// use default order
		if (!(a instanceof GameEntry))
			return Order.A_BEFORE_B;
		// Reached only when a is a GameEntry, so a non-entry b is placed in front of it.
		if (!(b instanceof GameEntry))
			return Order.B_BEFORE_A;

		// fallback: check for your turn to go first
		Profile gameA = ((GameEntry)a).getGame();
		Profile gameB = ((GameEntry)b).getGame();
		if (gameA.getState().getTurn().isMine() && !gameB.getState().getTurn().isMine())
			return Order.A_BEFORE_B;
		if (!gameA.getState().getTurn().isMine() && gameB.getState().getTurn().isMine())
			return Order.B_BEFORE_A;

		// fallback: order by the members-only flag against the login
		if (!owner.game.getClient().getLogin().isMember() == gameA.getRules().getTeams().isMembersOnly()
				&& owner.game.getClient().getLogin().isMember() == gameB.getRules().getTeams().isMembersOnly())
			return Order.A_BEFORE_B;
		// Mirror of the test above. When A's members-only flag is the opposite of the login's
		// membership and B's flag equals it, A goes first. In the reverse case, B goes first.
		if (owner.game.getClient().getLogin().isMember() == gameA.getRules().getTeams().isMembersOnly()
				&& !owner.game.getClient().getLogin().isMember() == gameB.getRules().getTeams().isMembersOnly())
			return Order.B_BEFORE_A;

		// fallback: order by start time (latest first)
		if (gameA.getStartTime() > gameB.getStartTime())
			return Order.A_BEFORE_B;
		if (gameA.getStartTime() < gameB.getStartTime())
			return Order.B_BEFORE_A;

		return Order.EQUAL;


	}

}
