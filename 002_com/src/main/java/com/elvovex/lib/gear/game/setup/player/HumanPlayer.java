/*
 * Builds accounts for human players with a peer user id and the default no-nation player agent.
 * The name is either given directly or a numbered default.
 */
package com.elvovex.lib.gear.game.setup.player;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

public final class HumanPlayer {

	public static Account createNumbered(int number){
		// Numbers shown are one-based, so number 0 yields "Player 1".
		return create(Messages.translateFormat("PlayerX[i18n]: Player {0}", String.valueOf(number + 1)));
	}
	
	public static Account create(String name){
		return Account.create(UserId.of(UserType.PEER), name, name, PlayerAgents.getDefault());
	}
	
	/** Gets the description of a human player. */
	public static final String getDescription() {
		return "HumanPlayerInfoETC[i18n]: A human player.";
	}

}
