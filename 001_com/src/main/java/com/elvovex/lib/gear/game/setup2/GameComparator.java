package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.gui.component.Component;
import com.elvovex.lib.base.gui.component.layout.ComponentComparator;
import com.elvovex.lib.base.gui.component.layout.Order;
import com.elvovex.lib.gear.game.Contestant;

/**
 * Default order for joinable lists. It reads the session from owner.game, so it must only run
 * after setGames has stored that session.
 */
class GameComparator implements ComponentComparator {

	final GameListPanel owner;
	
	GameComparator(GameListPanel owner) {
		this.owner = owner;
	}
	
	/**
	 * Non-entry components, such as labels, are placed before entries.
	 */
	@Override
	public Order compare(Component a, Component b) {
		// use default order
		if (!(a instanceof GameEntry))
			return Order.A_BEFORE_B;
		if (!(b instanceof GameEntry))
			return Order.B_BEFORE_A;

		// fallback: check for your turn to go first
		Contestant gameA = ((GameEntry)a).getGame();
		Contestant gameB = ((GameEntry)b).getGame();
		// Games where it is the user's turn come first.
		if (gameA.getState().getTurn().isMine() && !gameB.getState().getTurn().isMine())
			return Order.A_BEFORE_B;
		if (!gameA.getState().getTurn().isMine() && gameB.getState().getTurn().isMine())
			return Order.B_BEFORE_A;

		// fallback: order by the members-only flag against the login
		if (!owner.game.getClient().getLogin().isMember() == gameA.getRules().getTeams().isMembersOnly()
				&& owner.game.getClient().getLogin().isMember() == gameB.getRules().getTeams().isMembersOnly())
			return Order.A_BEFORE_B;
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
