/*
 * Abstract contract for the turn settings pane: configure fills it from option arrays and current
 * values, and apply writes the choices into a GameClockModel, possibly throwing FullException.
 * FACTORY is the one key that every GameOptionsProvider returns from getKey.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.gear.game.online.TimeSpanRange;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.clock.model.TimeType;

public abstract class GameOptionsBase extends ViewHost {
	
	public final static ViewKey FACTORY = new GameOptionsFactory();
	
	protected GameOptionsBase(ViewCache context) {
		super(context);
	}

	public abstract void configure(TimeSpanRange settings, TimeType[] turnModes, long[] timeLimits, long timeLimit, long[] maxTurns, long maxTurn, long[] timePerTurnOptions, long timePerTurn, int[] speedFactors, int speedFactor);

	public abstract void apply(GameClockModel settings) throws FullException;
}
