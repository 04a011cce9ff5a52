/*
 * Handles the settlement dialog for PlayScreen. onSettle has the current turn, cast to GameScreen,
 * settle the unit with the chosen weather type and refresh. It then starts a REVAMP animation on
 * that unit and returns to the menu. Closing the dialog only returns to the menu.
 */
package com.elrefen.app.ai.runner;

import com.elrefen.app.diplomacy.GameScreen;
import com.elrefen.app.graphics.aspect.PieceAction;
import com.elrefen.app.graphics.aspect.Unit2;
import com.elrefen.app.movement.Weather;
import com.elrefen.app.ai.ui.render.dialog.SettlementHandler;

class SettlementListener implements SettlementHandler {
	/** The outer object. */
	final PlayScreen outer;
	
	/** Constructor with access to the outer object. */
	SettlementListener(PlayScreen outer) {
		this.outer = outer;
	}
	
	@Override
	public void onSettle(Unit2 unit, Weather type) {
		((GameScreen)outer.getController().getTurn()).settle(unit, type);
		((GameScreen)outer.getController().getTurn()).refresh();
		
		outer.getController().getAnimator().animate(unit, PieceAction.REVAMP).start();

		// refresh...
		outer.showMenu();
	}

	@Override
	public void onClose() {
		// show menu...
		outer.showMenu();
	}
	
}
