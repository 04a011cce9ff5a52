/*
 * Base for active games view factories; getKey is final, so every subclass reports
 * ActiveGamesView.FACTORY.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ActiveGamesViewProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ActiveGamesView.FACTORY;
	}
	
}
