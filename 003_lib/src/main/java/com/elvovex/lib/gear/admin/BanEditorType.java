package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewType;

/**
 * View type for BanEditor; each call builds a new factory.
 */
class BanEditorType extends ViewType {

	public AbstractBanEditorFactory getFactory() {
		return new BanEditorFactory(this);
	}
	
	@Override
	public ViewFactory getViewFactory() {
		return getFactory();
	}
	
}
