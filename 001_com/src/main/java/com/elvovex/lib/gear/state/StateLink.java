/*
 * Node in a tree of menu links; it sends navigation requests through the StateMenu it is attached
 * to.
 */
package com.elvovex.lib.gear.state;

import com.elvovex.lib.gear.app.AbstractState;

public abstract class StateLink {

	/**
	 * Set and cleared by StateMenu.setState; while it is null, all three navigation methods do
	 * nothing.
	 */
	StateMenu menu;

	private final StateLink parent;

	protected StateLink(StateLink parent) {
		this.parent = parent;
	}

	public StateLink getParent() {
		return this.parent;
	}

	public final void returnToParent() {
		if (menu != null) { 
			menu.setState(parent);
		}
	}
	
	public final void switchTo(StateLink state) {
		if (menu != null) { 
			menu.setState(state);
		}
	}
	
	public final void dispatch(AbstractState state) {
		if (menu != null) { 
			menu.transitionTo(state);
		}
	}

}
