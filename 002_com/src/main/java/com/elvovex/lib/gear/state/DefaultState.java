package com.elvovex.lib.gear.state;

/**
 * Default implementation of a state.
 *
 */
public abstract class DefaultState extends BaseState {

	/**
	 * Adds nothing; it exists so subclasses have a common base type.
	 */
	protected DefaultState() {
	}
	
}
