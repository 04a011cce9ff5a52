package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Descriptor whose factory builds a new provider on each call.
 */
class CronViewDescriptor extends ViewDescriptor {

	public CronViewProviderBase createProvider() {
		return new CronViewProvider(this);
	}

	@Override
	public ViewFactory getFactory() {
		return createProvider();
	}

}
