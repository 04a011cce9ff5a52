package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.layout.view.ViewBuilder;
import com.elvovex.lib.ui.layout.view.ViewType;

/**
 * Fixes the type to SimpleSelectionViewBase.VIEW_TYPE for every subclass.
 */
public abstract class SimpleSelectionViewBuilderBase implements ViewBuilder {

	@Override
	public final ViewType getType() {
		return SimpleSelectionViewBase.VIEW_TYPE;
	}
	
}
