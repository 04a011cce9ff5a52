package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Pane;
import com.elvovex.lib.gear.clock.model.TurnLimit;

/**
 * A base component for choosing the turn limit appropriate for a game.
 *
 */
public abstract class TurnLimitBase extends Pane {

	/**
	 * Abstract turn-limit chooser. setLimits must be called before getView or getLimit.
	 */
	public final static Factory FACTORY = new TurnLimitBaseFactory();
	
	protected TurnLimitBase(ViewCache context) {
		super(context);
	}

	public abstract void setLimits(boolean timeLimited, long timePerTurn, long[] limits, long selected);
	
	public abstract TurnLimit getLimit();
}
