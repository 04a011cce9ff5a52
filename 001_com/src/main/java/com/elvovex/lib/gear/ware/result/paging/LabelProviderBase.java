package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.view.ViewFactory;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Ties every label provider to the one label type.
 */
public abstract class LabelProviderBase implements ViewFactory {
	
	@Override
	public final ViewType getType() {
		return TextLabelBase.factory;
	}

}
