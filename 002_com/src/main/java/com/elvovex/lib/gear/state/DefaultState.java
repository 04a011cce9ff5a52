package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.AbstractState;
/**
 * Default implementation of a state.
 *
 */
public abstract class DefaultState extends AbstractState {

	/**
	 * Adds nothing; it exists so subclasses have a common base type.
	 */
	protected DefaultState() {
	}
	
}
