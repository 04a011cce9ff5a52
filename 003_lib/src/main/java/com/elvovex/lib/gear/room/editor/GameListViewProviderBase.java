/*
 * Base for game list view factories; the final getKey makes every subclass report
 * GameListViewBase.FACTORY.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GameListViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GameListViewBase.FACTORY;
	}
	
}
