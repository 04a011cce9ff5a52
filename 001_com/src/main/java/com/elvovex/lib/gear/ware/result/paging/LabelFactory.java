/*
 * Factory behind the TextLabelBase key: when the view system asks it for a view, it returns a new
 * TextLabelImpl bound to the given view cache.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class LabelFactory extends LabelProviderBase {

	final LabelProvider owner;

	LabelFactory(LabelProvider provider) {
		this.owner = provider;
	}

	public TextLabelBase createLabel(ViewCache context) {
		return new TextLabelImpl(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createLabel(context);
	}

}
