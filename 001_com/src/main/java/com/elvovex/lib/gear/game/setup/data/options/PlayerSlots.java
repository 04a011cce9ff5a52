package com.elvovex.lib.gear.game.setup.data.options;

import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.competition.format.GameSetupBase;

/**
 * Game options for a given number of player slots. Written from its caller (the new game form's
 * hotseat start).
 */
public final class PlayerSlots {

	private PlayerSlots() {
	}

	/**
	 * Options open to the given number of players, without teams and without a join deadline (as
	 * the room editor builds its schedule). A count the schedule refuses fails.
	 */
	public static GameSetupBase forCount(int count) {
		try {
			return DeadlineSchedule.create(Long.MAX_VALUE, count, null);
		} catch (FullException e) {
			throw new RuntimeBootException(e, "Invalid number of player slots: " + count);
		}
	}

}
