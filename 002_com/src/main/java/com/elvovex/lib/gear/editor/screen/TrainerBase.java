/*
 * Abstract state chained to a prior state; the constructor only passes that state on to
 * ChainedState.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.gear.state.ChainedState;

/**
 * Game base state.
 */
public abstract class TrainerBase extends ChainedState {

	protected TrainerBase(AbstractState prior) {
		super(prior);
	}

}
