package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of the status element; builds its provider.
 */
final class StatusElementType extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new StatusElementProvider();
	}

}
