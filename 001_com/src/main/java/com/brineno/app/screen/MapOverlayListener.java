package com.brineno.app.screen;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.TypedEntry;
import com.brineno.app.diplomacy2.NationPanelListener;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.dialog.UiFactory;

/**
 * The nation panel at the top: its header opens the nation summary, its center button centers the
 * board, its game view opens the game options dialog, whose Leave Game leaves the screen, and its
 * notices open the event dialog or the message tabs.
 */
class MapOverlayListener implements NationPanelListener {
	final PlayScreen screen;

	MapOverlayListener(PlayScreen playscreen) {
	  this.screen = playscreen;
	}

	@Override
	public void onCancel() {
	  // header: summary of our own nation
	  screen.actionBar.updateNation((Player) screen.getGame2().getData());
	  UiFactory.getCurrent().draw(screen.actionBar);
	}

	@Override
	public void onAccept() {
	  // center the screen around the selected unit or tile, else around our nation
	  Snapshot piece = screen.board.getSnapshot();
	  Province tile = screen.board.getSelected();
	  if (piece != null) {
	    screen.board.focusSnapshot(piece, true);
	  }
	  else if (tile != null) {
	    screen.board.focus(tile, true);
	  }
	  else {
	    screen.board.focusPlayer((Player) screen.getGame2().getData(), true);
	  }
	}

	/**
	 * The game options dialog (its game view) was left with Leave Game: leave the screen.
	 */
	@Override
	public void onOpen() {
	  screen.endStage();
	}

	@Override
	public void showAlert(TypedEntry alert) {
	  screen.topBarPanel.setEvent(alert);
	  UiFactory.getCurrent().draw(screen.topBarPanel);
	}

	@Override
	public void showMessages() {
	  screen.unitPanel.showMessages();
	  UiFactory.getCurrent().draw(screen.unitPanel);
	}

	@Override
	public void showInquiries() {
	  screen.unitPanel.showInquiries();
	  UiFactory.getCurrent().draw(screen.unitPanel);
	}
}
