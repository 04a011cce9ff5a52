/*
 * Factory returned by SelectionViewType that creates a DefaultSelectionView with a null sprite
 * set; create delegates to createView.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DefaultSelectionViewBuilder extends SelectionViewBuilderBase {

	final SelectionViewType type;
	
	DefaultSelectionViewBuilder(SelectionViewType type) {
		this.type = type;
	}
	
	public SelectionView createView(ViewCache engine) {
		return new DefaultSelectionView(engine);
	}

	@Override
	public ViewHandle create(ViewCache activity) {
		return createView(activity);
	}

}
