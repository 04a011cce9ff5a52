package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.AbstractState;
import com.elvovex.lib.loader.RootLoader;

/**
 * A state that has a parent state and creates the loading of its dependencies.
 *
 */
public abstract class ChainedState extends AbstractState {

	/**
	 * The parent may be null; IntroScene calls createParent when the parent is not a
	 * RedirectState.
	 */
	protected ChainedState(AbstractState parent) {
		this.parent = parent;
	}
	
	private AbstractState parent;
	
	public final AbstractState getParent() {
		return parent;
	}
	
	protected abstract AbstractState createParent();
	
	/**
	 * Subclasses add their own dependencies to the given loader; the returned callback runs once
	 * those are loaded.
	 */
	protected abstract LoadCallback createLoader(RootLoader loader);
	
}
