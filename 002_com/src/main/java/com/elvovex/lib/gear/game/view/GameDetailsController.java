/*
 * Holds a Game together with a GameDetailsBase popup view and keeps the two in step: every setGame
 * call stores the game and passes it on to the view. The no-argument constructor gets its view
 * from the popup registry through GameDetailsBase.factory.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.PopupController;
import com.elvovex.lib.base.ui.present.PopupView;
import com.elvovex.lib.gear.game.lobby.Game;

/**
 * A popup to show details of a game in a popup.
 * 
 * 
 */
public class GameDetailsController extends PopupController {

	// --- Internal ---
	
	private Game game;
	
	
	// --- Implementation ---

	public GameDetailsController() {
		this((GameDetailsBase) PopupController.REGISTRY.create(GameDetailsBase.factory));
	}
	
	public GameDetailsController(GameDetailsBase view) {
		this(view, null);
	}
	
	public GameDetailsController(GameDetailsBase view, Game game) {
		super(view);
		setGame(game);
	}

	public GameDetailsBase getView() {
		// The cast relies on every constructor handing a GameDetailsBase to super.
		return (GameDetailsBase) super.getPopupView();
	}
	
	public Game getGame() {
		return this.game;
	}
	
	public void setGame(Game game) {
		this.game = game;
		getView().setGame(game);
	}

	@Override
	public PopupView getPopupView() {
		// Delegates to getView, which calls the superclass version, so this override does not
		// recurse.
		return getView();
	}

}
