package com.elvovex.lib.gear.state;

import com.elvovex.lib.codec.BatchLoader;

/**
 * A state that has a parent state and creates the loading of its dependencies.
 *
 */
public abstract class ChainedState extends BaseState {

	/**
	 * The parent may be null; IntroScene calls createParent when the parent is not a
	 * RedirectState.
	 */
	protected ChainedState(BaseState parent) {
		this.parent = parent;
	}
	
	private BaseState parent;
	
	public final BaseState getParent() {
		return parent;
	}
	
	protected abstract BaseState createParent();
	
	/**
	 * Subclasses add their own dependencies to the given loader; the returned callback runs once
	 * those are loaded.
	 */
	protected abstract LoadCallback createLoader(BatchLoader loader);
	
}
