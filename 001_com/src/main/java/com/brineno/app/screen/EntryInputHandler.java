/*
 * Acts on the relation dialog for a PlayScreen: confirming runs beginTurn on the given player,
 * plays the accept music and returns to the entry stage; going back only returns there.
 */
package com.brineno.app.screen;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.music.Music2;
import com.brineno.app.ui.dialog.RelationListener;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.input.ActionHandler;

class EntryInputHandler implements RelationListener {
	
	EntryInputHandler(PlayScreen owner) {
		this.owner = owner;
	}
	final PlayScreen owner;	
	
	@Override
	public void endRelation(Player action) {
		// continue
		((ActionHandler) owner.getGame2().getPayload()).beginTurn(action);
		((ActionHandler) owner.getGame2().getPayload()).isBusy();
		BrineNoApp.getBootConfig().play(Music2.diploAcceptMusic);
		owner.entryStage();
	}

	@Override
	public void perform() {
		// back
		owner.entryStage();
	}
	
}
