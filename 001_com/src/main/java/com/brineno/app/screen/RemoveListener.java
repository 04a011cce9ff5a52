/*
 * Applies the two outcomes of a disband dialog. A plain confirm removes the snapshot, while a
 * confirm with an amount sets the owner of the province at the snapshot's map location to the
 * snapshot's current owner together with that amount. Both play the REMOVE tile look on the
 * snapshot and return the screen to its entry stage, as perform does alone.
 */
package com.brineno.app.screen;

import com.brineno.app.input.ActionHandler;
import com.brineno.app.state.ActionKind;
import com.brineno.app.state.Snapshot;
import com.brineno.app.ui.dialog.DisbandListener;

class RemoveListener implements DisbandListener {
	final PlayScreen screen;

	RemoveListener(PlayScreen playscreen) {
		this.screen = playscreen;
	}

	@Override
	public void onConfirm(Snapshot station) {
		((ActionHandler) screen.getGame2().getPayload()).removeSnapshot(station);
	
		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		screen.getGame2().getSettings().schemaTileLook(station, ActionKind.REMOVE).play();
	
		screen.entryStage();
	}
	
	@Override
	public void onConfirmWithAmount(Snapshot islandDestination, int unitsDestination) {
		((ActionHandler) screen.getGame2().getPayload()).setProvinceOwner(islandDestination.map.getLocation(), islandDestination.ownership.getOwner(), unitsDestination);
	
		((ActionHandler) screen.getGame2().getPayload()).isBusy();
		screen.getGame2().getSettings().schemaTileLook(islandDestination, ActionKind.REMOVE).play();
	
		screen.entryStage();
	}
	
	@Override
	public void perform() {
		screen.entryStage();
	}
}
