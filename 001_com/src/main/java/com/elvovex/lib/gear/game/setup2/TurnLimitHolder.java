package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.gear.clock.model.TurnLimit;

/**
 * Wrapper around the turn limit component that was created through its
 * factory. The limits are handed to the wrapped component on creation.
 *
 */
public class TurnLimitHolder extends DelegatingView {

	/**
	 * The limits are pushed into the pane right away, because its view is only created inside
	 * setLimits. Until then getView returns null.
	 */
	TurnLimitHolder(TurnLimitBase turnLimit, boolean timeLimited, long timePerTurn, long[] limits, long selected) {
		super(turnLimit);
		turnLimit.setLimits(timeLimited, timePerTurn, limits, selected);
	}
	
	public TurnLimitBase getLimitBase() {
		return (TurnLimitBase)super.getContext();
	}
	
	public TurnLimit getLimit() {
		return getLimitBase().getLimit();
	}

	@Override
	public ViewHost getContext() {
		return getLimitBase();
	}
}
