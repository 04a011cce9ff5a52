package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.chat.ui2.UserSelectorDescriptorBase;
import com.elvovex.lib.gear.chat.ui2.UserSelectorPanel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Builds a new UserSelectorPanel on the given view cache (the framework's own provider builds it on the
 * default environment). The host is kept but not read.
 */
class CaptionProvider extends UserSelectorDescriptorBase {

	final AppLoader host;

	CaptionProvider(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new UserSelectorPanel(viewCache);
	}

}
