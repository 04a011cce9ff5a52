package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GamesListProviderBase implements ViewProvider {
	
	@Override
	public final ViewKey getKey() {
		return GamesListView.factory;
	}

}
