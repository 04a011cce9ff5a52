package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;

/** Checks for units (AI players). */
public final class UnitChecks {

	/** Returns true if the given UserId is a unit player; otherwise false. */
	public static boolean isUnitPlayer(UserId userId) {
		// null ids are never players
		if (userId != null) {
			// Both the UNIT type and the default category must match; the cast assumes the id is a
			// Suid.
			return (userId.getType() == UserType.UNIT) && ((Suid)userId.getValue()).isDefaultCategory();
		} else {
			return false;
		}
	}

	/** The localizable name of such a player. */
	public static String getName() {
		return "AI[i18n]: AI";
	}

	/** The localizable description of such a player. */
	public static String getDescription() {
		return "AIComputerControlledInfoETC[i18n]: A computer controlled player.";
	}

}
