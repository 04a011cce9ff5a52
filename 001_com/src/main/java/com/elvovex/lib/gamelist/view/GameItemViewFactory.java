/*
 * Base for item view factories; getKey is final, so every subclass registers under
 * AbstractGameItemView.FACTORY.
 */
package com.elvovex.lib.gamelist.view;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class GameItemViewFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractGameItemView.FACTORY;
	}
}
