/*
 * Forwards the panel's onLoaded event, with room, local profile and game info, to the presenter's
 * GameListener, read anew at each event; a null listener drops the event.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.game.GameSession;

class RoomPresenterListener implements JoinGamePanelListener  {

	final RoomPresenter presenter;

	RoomPresenterListener(RoomPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onLoaded(GameSession room,
			Profile localProfile, GameInfo gameInfo) {
		if (presenter.listener != null) {
			presenter.listener.onLoaded(room, localProfile, gameInfo);
		}
	}

}
