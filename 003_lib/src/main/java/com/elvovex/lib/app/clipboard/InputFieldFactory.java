/*
 * A key whose createFactory yields a provider that builds input fields.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;

class InputFieldFactory extends ViewKey {

	@Override
	public InputFieldProviderBase createFactory() {
		return new InputFieldProvider(this);
	}

}
