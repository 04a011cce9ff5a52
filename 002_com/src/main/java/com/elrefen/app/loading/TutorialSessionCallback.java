/*
 * Middle stage of a tutorial load: builds the game session from the loaded scenario, then builds
 * the board again for the tutorial ware, this time without a key, and passes the session on to
 * TutorialResultCallback.
 */
package com.elrefen.app.loading;

import com.elrefen.app.core.AppLocator;
import com.elrefen.app.core.model.GameSession;
import com.elrefen.app.savegame.Scenario;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.tutorial.ConfigService;
import com.elrefen.app.tutorial.MainScreen;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.core.task.schedule.Callback;

class TutorialSessionCallback implements Callback {

	final TutorialLoader loader;
	final Callback listener;
	
	TutorialSessionCallback(TutorialLoader loader, Callback listener) {
		this.loader = loader;
		this.listener = listener;
	}
	
	@Override
	public void accept(float value) {
		// Reports the first half of progress, 0 through 0.5; 1.0 becomes 0.5.
		this.listener.accept(0.0F + value * 0.5F);
	}

	public void onTutorialData(Scenario data) {
		try {
			// create the game
			GameSession game = loader.buildTutorial(data);
			
			// now create the map
			BoardFactory.create(new TutorialResultCallback(this, game), ((MainScreen) AppLocator.getInstance().getScreen()).sessionFor(((ConfigService) AppLocator.getInstance().getConfig()).getTutorialWare(loader.wareKey)));

		} catch (LocalizedException exception) {
			// A failed buildTutorial skips the board step and goes straight to the listener.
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
		this.onTutorialData((Scenario)result);
	}

}
