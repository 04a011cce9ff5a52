package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ViewBuilder;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Fixes the type to SelectionView.VIEW_TYPE for every subclass.
 */
public abstract class SelectionViewBuilderBase implements ViewBuilder {

	@Override
	public final ViewType getType() {
		return SelectionView.VIEW_TYPE;
	}
	
}
