/*
 * Fixes every renderer provider's key to RealmRenderer.RENDERER_FACTORY, and getKey is final.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RealmRendererProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RealmRenderer.RENDERER_FACTORY;
	}
}
