package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * A factory provider for {@link FileSelectorBase} views.
 */
public abstract class FileSelectorProviderBase implements ViewFactory {
	
	/**
	 * Final, so every subclass registers under the same FileSelectorBase key.
	 */
	@Override
	public final ViewKey getKey() {
		return FileSelectorBase.FACTORY;
	}
	
}
