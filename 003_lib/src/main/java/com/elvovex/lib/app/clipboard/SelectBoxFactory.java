/*
 * A key whose createFactory yields a provider that builds select boxes.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;

class SelectBoxFactory extends ViewKey {

	@Override
	public SelectBoxProviderBase createFactory() {
		return new SelectBoxProvider(this);
	}

}
