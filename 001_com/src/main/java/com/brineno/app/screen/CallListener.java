/*
 * Turns a buy offer on a province into a PLACE_CALL action recorded by the action handler, with
 * the world's terrain and the bid in the first pair, the province as the last argument, then
 * returns the screen to its entry stage.
 */
package com.brineno.app.screen;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.ActionKind;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.map.Province;
import com.brineno.app.ui.dialog.BuyOfferHandler;

class CallListener implements BuyOfferHandler {
	final PlayScreen screen;

	CallListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void offer(Province tile, Player player, int bid) {
	  ((ActionHandler) screen.getGame2().getPayload()).recordAction(player, ActionKind.PLACE_CALL, ((World)screen.getGame2().getWorld()).getTerrain(), bid, null, 0, null, null, null, null, tile);
	  ((ActionHandler) screen.getGame2().getPayload()).isBusy();
	  screen.entryStage();
	}
	
	@Override
	public void perform() {
	  screen.entryStage();
	}
}
