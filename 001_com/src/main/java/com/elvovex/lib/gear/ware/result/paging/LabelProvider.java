/*
 * View key for text labels; its factory is a LabelFactory linked back to this key, and
 * TextLabelBase.factory holds the single instance.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


final class LabelProvider extends ViewKey {

	public LabelProviderBase createProvider() {
		return new LabelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
