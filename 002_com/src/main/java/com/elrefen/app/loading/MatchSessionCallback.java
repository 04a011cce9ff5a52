/*
 * Second stage of a random match load: turns the loaded scenario into a game session through the
 * loader, then builds the board for the same ware and hands the session on to
 * MatchSessionResultCallback.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.savegame.Scenario;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.tutorial.MainScreen;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;
import com.elvovex.lib.gear.ware.item.Ware;

class MatchSessionCallback implements Callback {

	final Ware ware;

	final MatchSessionLoader loader;
	final Callback listener;

	MatchSessionCallback(MatchSessionLoader loader, Callback listener, Ware ware) {
		this.loader = loader;
		this.listener = listener;
		this.ware = ware;
	}

	@Override
	public void accept(float value) {
		// Maps this stage to 0.1 through 0.55; for example 0.5 becomes 0.325, leaving 0.55 onward
		// to the result callback.
		listener.accept(0.1F + value * 0.45F);
	}

	public void onMatchData(Scenario data) {
		try {
			// create the game
			GameSession game = loader.buildMatch(data);
			
			// now create the map
			BoardFactory.create(new MatchSessionResultCallback(this, game), ((MainScreen) AppLocator.getInstance().getScreen()).sessionFor(ware));

		} catch (LocalizedException exception) {
			// A failed buildMatch skips the board step and reports the error.
			listener.accept(exception);
		}
	}
	
	@Override
	public void accept(LocalizedException exception) {
		listener.accept(exception);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object result) {
		this.onMatchData((Scenario)result);
	}

}
