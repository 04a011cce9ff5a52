package com.elvovex.lib.gear.app;

import com.elvovex.lib.a.d.f.action.ContainerFactoryBase;
import com.elvovex.lib.a.d.f.action.EffectEditor;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new EffectEditor on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class CursorProvider extends ContainerFactoryBase {

	final AppLoader host;

	CursorProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new EffectEditor(viewCache);
	}

}
