/*
 * Fixes the key for any media editor factory to MediaEditorBase.FACTORY.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class MediaEditorViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return MediaEditorBase.FACTORY;
	}
	
}
