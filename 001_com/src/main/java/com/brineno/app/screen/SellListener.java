/*
 * Records a PLACE_SELL action for a new piece: unlike the buy listener, the bid pair is null and 0
 * while the world's terrain and the unit count fill the next pair, with the province last; the
 * screen then returns to its entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.map.Province;
import com.brineno.app.ui.dialog.PieceCreateListener;

class SellListener implements PieceCreateListener {
	final PlayScreen screen;

	SellListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}  

	@Override
	public void createPiece(Province tile, Player player, int units) {
		((ActionHandler) screen.getGame2().getPayload()).recordAction(player, ActionKind.PLACE_SELL, null, 0, ((World)screen.getGame2().getWorld()).getTerrain(), units, null, null, null, null, tile);
		((ActionHandler) screen.getGame2().getPayload()).isBusy(); 
		screen.entryStage();
	}
	
	@Override
	public void perform() {
		screen.entryStage();
	}
}
