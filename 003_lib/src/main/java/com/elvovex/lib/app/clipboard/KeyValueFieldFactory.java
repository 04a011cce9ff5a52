/*
 * A key whose createFactory yields a provider that builds key fields.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;

class KeyValueFieldFactory extends ViewKey {

	@Override
	public KeyValueFieldProviderBase createFactory() {
		return new KeyValueFieldProvider(this);
	}

}
