package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every SoundViewBase provider to SoundViewBase.FACTORY.
 */
public abstract class SoundViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SoundViewBase.FACTORY;
	}
}
