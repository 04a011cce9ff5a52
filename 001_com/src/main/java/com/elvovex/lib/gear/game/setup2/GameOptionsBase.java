package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.base.ui.part.Context;
import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Pane;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.gear.game.online.TimeSpanRange;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.timecontrol.TurnType;

/**
 * Abstract turn-options pane. Every provider is resolved through the shared static FACTORY.
 */
public abstract class GameOptionsBase extends Pane {
	
	public final static Factory FACTORY = new GameOptionsFactory();
	
	protected GameOptionsBase(Context context) {
		super(context);
	}

	/**
	 * The option arrays are paired with the preselected value for each one. A null range means no
	 * span bounds apply.
	 */
	public abstract void configure(TimeSpanRange settings, TurnType[] turnModes, long[] timeLimits, long timeLimit, long[] maxTurns, long maxTurn, long[] timePerTurnOptions, long timePerTurn, int[] speedFactors, int speedFactor);

	public abstract void apply(TurnSettings settings) throws CheckedException;
}
