/*
 * Registers the game's ware daemon and turns a stored ware back into a session by deserializing
 * the ware's data as a ScenarioInfo. create supplies session limits, a board factory and the ware
 * store from the app environment.
 */
package com.elrefen.app.tutorial;

import com.elrefen.app.game.AppLocator;
import com.elrefen.app.config.BoardFactory;
import com.elrefen.app.savegame.ScenarioInfo;
import com.elvovex.lib.codec.Holder;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.base.util.data.Identifier;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.daemon.service.state.SessionLimits;
import com.elvovex.lib.gear.daemon.service.state.WareDaemon;
import com.elvovex.lib.gear.ware.game.Ware;
import com.elvovex.lib.gear.ware.game.WareId;
import com.elvovex.lib.gear.ware.game.session.Session;

public final class MainScreen extends WareDaemon {

	// --- static section ---
	
	public static final WareId gameWareId = new WareId(new Identifier("00015bd37c-8bc7-002e-000000-00000001"));
	
	// --- instance ---
	
	public ScenarioInfo getSession(Ware ware) throws LocalizedException {
		// Throws ClassCastException if the serializer decodes the data to anything other than a
		// ScenarioInfo.
		return (ScenarioInfo)ScenarioInfo.SERIALIZER.read(ware.getData());
	}
	
	@Override
	public Session findSession(Ware ware) throws LocalizedException {
		// Delegates to getSession, so every Session this returns is a ScenarioInfo.
		return getSession(ware);
	}
	
	private MainScreen() { }
	
	public final static Holder create(Callback notify) {
		// The four SessionLimits integers are taken positionally by its constructor, and the ware
		// store is fetched from the locator at registration time.
		return MainScreen.register(notify, new MainScreen(),
			new SessionLimits(1, 3, 600, 400), 
			BoardFactory.create(),
			AppLocator.getInstance().getEnvironment().getWareStore()
		);
	}

}
