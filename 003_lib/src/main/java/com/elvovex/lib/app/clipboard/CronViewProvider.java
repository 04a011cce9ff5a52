/*
 * Creates a new CronPanel through its no-argument constructor on every create call for the
 * CronView key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewCache;

class CronViewProvider extends CronViewProviderBase {

	final CronViewDescriptor descriptor;
	
	CronViewProvider(CronViewDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	@Override
	public CronView create(ViewCache cache) {
		return new CronPanel();
	}

}
