/*
 * Factory returned by SimpleSelectionViewType; create delegates to createView, which builds a
 * SimpleSelectionView for the given cache with no sprite set.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;


class SimpleSelectionViewBuilder extends SimpleSelectionViewBuilderBase {

	final SimpleSelectionViewType type;
	
	SimpleSelectionViewBuilder(SimpleSelectionViewType type) {
		this.type = type;
	}
	
	public SimpleSelectionViewBase createView(ViewCache engine) {
		return new SimpleSelectionView(engine);
	}

	@Override
	public ViewHandle create(ViewCache activity) {
		return createView(activity);
	}

}
