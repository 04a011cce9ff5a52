/*
 * Base view factory whose final getKey ties every subclass to GamesListView.factory.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GamesListProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return GamesListView.factory;
	}

}
