package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.gear.clock.model.TimeControl;

/**
 * Told of the speed range chosen in the join dialog (slowest and fastest may be the same).
 * Written from its implementer (the games menu's join listener).
 */
public interface SpeedSelectListener {

	public void onJoin(TimeControl from, TimeControl to);

}
