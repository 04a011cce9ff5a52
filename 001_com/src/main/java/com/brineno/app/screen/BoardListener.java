package com.brineno.app.screen;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy2.TabSelector;
import com.brineno.app.map.Province;
import com.brineno.app.rules.service.TutorialMissions;
import com.brineno.app.map.edit.MapViewportCallback;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

/**
 * The play screen's board callbacks. While the nations are being taken (setup), a click on a
 * province picks its owner in the seat list. While orders are entered, a primary click on a target
 * the selected piece has a path to opens the move dialog with that path; any other click selects
 * the province with the first own piece there that has not been selected yet. The visible part of
 * the map and the zoom are shown on the mini map panel.
 */
class BoardListener implements MapViewportCallback {
	final PlayScreen screen;
	final SelectionListener selectionListener;

	BoardListener(PlayScreen playscreen, SelectionListener selectionListener) {
		this.screen = playscreen;
		this.selectionListener = selectionListener;
	}

	@Override
	public void onTileClicked(int x, int y, Province province, boolean primary) {
		if (province == null) {
			return;
		}
		// a tutorial stage waiting for a click on a province (targetClickAction) matches its key
		Tutorials.show(TutorialMissions.targetClickAction, province.getKey());

		if (screen.state == EntryState.SETUP) {
			// pick the province's nation in the seat list
			if (province.getOwner() != null) {
				selectionListener.selectCard(province.getOwner(), true, false);
			}
			return;
		}

		Snapshot selected = screen.board.getSnapshot();
		Province[] path = null;
		if (primary && (screen.state == EntryState.ENTRY_INPUT_TARGET) && (selected != null) && screen.board.isHighlighted(province)) {
			// no path to the piece's own province or to one it cannot reach
			path = selected.reachability.findPath(screen.getGame2().getAppInfo(), (World) screen.getGame2().getWorld(), province);
		}
		if (path != null) {
			// move the selected piece to the target: the dialog clears its selection as it shows
			UiFactory.getCurrent().draw(screen.tradePanel);
			screen.tradePanel.setMoveSelection(selected, path);
		}
		else {
			screen.handleInput(province, findPiece(province));
		}
	}

	/**
	 * The first piece of the session's player in the province that has not been selected yet, or
	 * null.
	 */
	private Snapshot findPiece(Province province) {
		Player player = (Player) screen.getGame2().getData();
		for (int i = 0; i < province.getPieceCount(); i++) {
			Snapshot piece = province.getPiece(i);
			if (piece.hasOwnership && piece.ownership.isOwnedBy(player) && piece.hasMovement && !piece.reachability.isSelected()) {
				return piece;
			}
		}
		return null;
	}

	@Override
	public void onCursorMoved(int x, int y) {
		// the board shows the hover itself
	}

	/**
	 * F1-F4 open the tab bar's panels 1-4 (nation, messages, world, goals), as its buttons do; not
	 * while the nations are taken or the turn's events play (the tab bar is hidden then).
	 */
	@Override
	public void onFunctionKey(int key) {
		if ((screen.state == EntryState.SETUP) || (screen.state == EntryState.ENTRY_EVENT)) {
			return;
		}
		TabSelector tabs = screen.mapOverlay.getTabSelector();
		switch (key) {
		case 1: tabs.showNationTab(); break;
		case 2: tabs.showMessagesTab(); break;
		case 3: tabs.showWorldTab(); break;
		case 4: tabs.showGoalsTab(); break;
		default: break;
		}
	}

	@Override
	public void onViewportChanged(float x, float y, float width, float height) {
		screen.scoreView.setMapBounds(x, y, x + width, y + height);
	}

	@Override
	public void onZoomChanged(float zoom, float x, float y) {
		if (screen.board != null) {
			screen.scoreView.updateButtonStates(zoom, screen.board.getMinZoom(), screen.board.getMaxZoom());
		}
	}
}
