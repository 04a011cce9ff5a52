/*
 * Fixes the key of every SoundLoader provider to SoundLoader.FACTORY; getKey is final.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class SoundLoaderProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SoundLoader.FACTORY;
	}
	
}
