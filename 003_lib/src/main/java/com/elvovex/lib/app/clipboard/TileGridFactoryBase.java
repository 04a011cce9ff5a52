package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * All {@link ViewFactory} implementations of this type should extend this base class.
 */
public abstract class TileGridFactoryBase implements ViewFactory {
	
	/**
	 * Final, so every subclass registers under the tile grid key.
	 */
	@Override
	public final ViewKey getKey() {
		return TileGridBase.FACTORY;
	}
	
}
