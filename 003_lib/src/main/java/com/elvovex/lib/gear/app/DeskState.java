/*
 * Base for desk states whose scene stacks an optional top bar, the account view from the current
 * game state and an optional bottom bar, skipping a bar when its getter returns null. onStop
 * unhooks this state from the account view and then releases the subclass content.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.lifecycle.Releasable;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;

public abstract class DeskState extends AbstractState {

	@Override
	public void onResume() {
		// nothing to do here
	}

	@Override
	public void onHide() {
		// nothing to do here
	}

	@Override
	public void onSuspend() {
		// nothing to do here
	}

	protected DeskState(Refreshable parent) {
		super(parent);
	}


	// scene related

	@Override
	protected final Component createScene() {
		StackGroup g = UiFactory.newTable(4);

		Component top = getTopBar();
		if (top != null) {
			g.addChild(top);
		}

		// Registers this state with the game's account view; onStop clears that registration
		// again.
		g.addChild(GameClient.getGame().getState().setAccount(this, true, false));

		Component bottom = getBottomBar();
		if (bottom != null) {
			g.addChild(bottom);
		}

		return g;
	}


	protected abstract Releasable getContent();

	protected abstract Component getTopBar();

	protected abstract Component getBottomBar();


	@Override
	public void onStop() {
		// first disable state
		GameClient.getGame().getState().clearAccount(this);

		// then remove objects
		Releasable content = getContent();
		// A null content is skipped, so subclasses without releasable content may return null.
		if (content != null) {
			content.release();
			content = null;
		}
	}

	
	// string stuff
	
	@Override
	public String toString() {
		return "StateDesk";
	}

}
