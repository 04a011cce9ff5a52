package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.clock.model.TurnLimit;

/**
 * A base component for choosing the turn limit appropriate for a game.
 *
 */
public abstract class TurnLimitBase extends ViewHost {

	/**
	 * Abstract turn-limit chooser. setLimits must be called before getView or getLimit.
	 */
	public final static ViewKey FACTORY = new TurnLimitBaseFactory();
	
	protected TurnLimitBase(ViewCache context) {
		super(context);
	}

	public abstract void setLimits(boolean timeLimited, long timePerTurn, long[] limits, long selected);
	
	public abstract TurnLimit getLimit();
}
