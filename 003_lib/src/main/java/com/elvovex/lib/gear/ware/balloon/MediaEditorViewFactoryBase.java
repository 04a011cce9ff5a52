package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Fixes the factory key to MediaEditorBase.FACTORY for all subclasses.
 */
public abstract class MediaEditorViewFactoryBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return MediaEditorBase.FACTORY;
	}
	
}
