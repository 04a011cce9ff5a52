/*
 * Default victory factory; each create call returns a new VictoryPanel on the given parent cache.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewCache;


class VictoryViewTypeImpl extends VictoryViewFactory {

	final VictoryViewType type;

	VictoryViewTypeImpl(VictoryViewType type) {
		this.type = type;
	}

	@Override
	public VictoryView create(ViewCache parent) {
		return new VictoryPanel(parent);
	}

}
