/*
 * Screen that delegates to a GameShareBase view and returns it, narrowed, from getContext.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.DelegatingView;

public class GameSetupScreen extends DelegatingView {

	public GameSetupScreen(GameShareBase view) {
		super(view);
	}

	@Override
	public GameShareBase getContext() {
		return (GameShareBase) super.getContext();
	}

}
