/*
 * View key whose factory is a CronViewProvider; that provider builds CronPanel instances for
 * CronView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class CronViewDescriptor extends ViewKey {

	public CronViewProviderBase createProvider() {
		return new CronViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
