package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.view.ViewFactory;
import com.elvovex.lib.ui.layout.view.ViewType;
import com.elvovex.lib.gear.app.LabelFactory;

/**
 * View type whose factories build TextLabelImpl.
 */
final class LabelProvider extends ViewType {

	public LabelProviderBase createFactory() {
		return new LabelFactory(this);
	}

	@Override
	public ViewFactory newFactory() {
		return createFactory();
	}

}
