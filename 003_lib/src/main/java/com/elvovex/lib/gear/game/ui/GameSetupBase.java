/*
 * Abstract view host for game setup; subclasses implement bindSetup to take a GameSessionHandle.
 * FACTORY is a shared ViewKey instance created from ContentType.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.game.GameSessionHandle;

public abstract class GameSetupBase extends ViewHost {

	public static final ViewKey FACTORY = new ContentType();
	
	protected GameSetupBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void bindSetup(GameSessionHandle setup);

}
