/*
 * Fixes the key of every VolumeModel provider to VolumeModel.FACTORY; getKey is final.
 */
package com.elvovex.lib.sound.editor;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class VolumeModelProviderBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return VolumeModel.FACTORY;
	}
	
}
