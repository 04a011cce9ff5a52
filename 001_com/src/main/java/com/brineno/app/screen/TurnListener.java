package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;
import com.brineno.app.map.Province;
import com.brineno.app.ui.dialog.MoveHandler;

/**
 * Carries out a confirmed move and then returns to the entry stage.
 */
class TurnListener implements MoveHandler {
	final PlayScreen screen;

	TurnListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void executeMove(Province dstStop, Player player, Province[] board, int actions, boolean naval) {
	  ((ActionHandler) screen.getGame2().getPayload()).setProvinceBorders(dstStop, player, board, actions, naval);
	
	  // only the first step of the move is applied here (isPaused): markDirty applies the rest
	  // (isReadOnly, in flushDirty) once the board is done
	  ((ActionHandler) screen.getGame2().getPayload()).isPaused();
	
	  // The move is committed first so that the last input history entry is the move just made,
	  // which the board then focuses.
	  screen.board.animate(((ActionHandler) screen.getGame2().getPayload()).getInputHistory().peek());
	  
	  screen.markDirty();
	
	  screen.entryStage();
	}
	
	@Override
	public void perform() {
	  screen.entryStage();
	}
}
