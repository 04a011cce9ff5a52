package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * All {@link ViewFactory} implementations of this type should extend this base class.
 */
public abstract class TileGridFactoryBase implements ViewFactory {
	
	/**
	 * Final, so every subclass registers under the tile grid key.
	 */
	@Override
	public final ViewType getKey() {
		return TileGridBase.FACTORY;
	}
	
}
