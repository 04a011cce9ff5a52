package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.dialog.view.ViewProviderFactory;

/**
 * getKey is final so every subclass registers under the same renderer key.
 */
public abstract class RealmRendererProviderBase implements ViewFactory {

	@Override
	public final ViewProviderFactory getKey() {
		return RealmRenderer.RENDERER_FACTORY;
	}
}
