/*
 * Presents a GameJoinBase panel for joining a game over a session. The constructor wires a
 * GameJoinCallback to the view and starts the join at once. The static join helper then sets the
 * listener and shows the presenter.
 */
package com.elvovex.lib.gear.game.view;

import com.elvovex.lib.base.ui.present.PanelView;
import com.elvovex.lib.base.ui.present.PopupController;
import com.elvovex.lib.base.ui.present.Presenter;
import com.elvovex.lib.gear.game.lobby.Game;
import com.elvovex.lib.gear.game.lobby.net.Session;

public class GameJoinPresenter extends Presenter {

	// --- Internal ---
	
	GameJoinListener listener;
	
	
	// --- Implementation ---

	public GameJoinPresenter(Session session, Game game) {
		this((GameJoinBase) PopupController.REGISTRY.create(GameJoinBase.factory), session, game);
	}
	
	public GameJoinPresenter(GameJoinBase view, Session session, Game game) {
		super(view);
		
		// create view
		view.setListener(new GameJoinCallback(this));
		// The join starts before any listener can be set; events that arrive before then are
		// dropped by the callback's null check.
		view.join(session, game);
	}

	public GameJoinBase getView() {
		return (GameJoinBase) super.getPanelView();
	}

	
	// --- Presentation ---
	
	public static void join(GameJoinListener listener, Session session, Game game) {
		GameJoinPresenter presenter = new GameJoinPresenter(session, game);
		presenter.setListener(listener);
		presenter.show();
	}
	
	public void setListener(GameJoinListener listener) {
		this.listener = listener;
	}

	@Override
	public PanelView getPanelView() {
		return getView();
	}

}
