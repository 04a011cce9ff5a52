package com.elvovex.lib.gear.account.rating.check;

/**
 * STAND-IN for the game server's list of logins that are exempt from the requirements of rated and
 * betting games (balanced objective, nations and teams, limited action points, no public view
 * with fog of war); the list is not in this tree. No login is known to be exempt, so the
 * requirements apply to every login.
 */
public final class RatingCheck {

	private RatingCheck() {
	}

	/** Would tell whether the given login is exempt; none is known here. */
	public static boolean isExempt(String login) {
		return false;
	}

}
