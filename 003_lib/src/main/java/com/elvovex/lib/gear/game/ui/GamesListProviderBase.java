package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewProvider;
import com.elvovex.lib.kit.gui.view.ViewType;

public abstract class GamesListProviderBase implements ViewProvider {
	
	@Override
	public final ViewType getKey() {
		return GamesListView.factory;
	}

}
