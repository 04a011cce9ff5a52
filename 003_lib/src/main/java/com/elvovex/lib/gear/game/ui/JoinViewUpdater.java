package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

/**
 * Takes care of updating the join view.
 */
class JoinViewUpdater extends VerticalBox {

	final GameJoinView2 view;
	
	/**
	 * The number given is passed straight to the VerticalBox constructor.
	 */
	JoinViewUpdater(GameJoinView2 view, int maximize) {
		super(maximize);
		this.view = view;
	}
	
	@Override
	public void update(Clock clock) {
		// Refreshing after the normal update means every frame also refreshes the
		// join panel.
		super.update(clock);
		
		// also update panel
		view.refresh();
	}

}
