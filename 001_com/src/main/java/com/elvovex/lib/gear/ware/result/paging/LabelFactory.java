package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.layout.view.AbstractView;
import com.elvovex.lib.ui.layout.view.ViewContext;

/**
 * Factory for TextLabelImpl, typed by TextLabelBase.factory.
 */
class LabelFactory extends LabelProviderBase {

	final LabelProvider owner;

	LabelFactory(LabelProvider provider) {
		this.owner = provider;
	}

	public TextLabelBase createLabel(ViewContext context) {
		return new TextLabelImpl(context);
	}

	@Override
	public AbstractView create(ViewContext context) {
		return createLabel(context);
	}

}
