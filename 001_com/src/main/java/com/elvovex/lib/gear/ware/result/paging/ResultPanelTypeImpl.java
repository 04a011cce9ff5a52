/*
 * Default result panel factory; each create call returns a new TextItemView on the given parent
 * cache.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewCache;


class ResultPanelTypeImpl extends ResultPanelFactory {

	final ResultPanelType type;

	ResultPanelTypeImpl(ResultPanelType type) {
		this.type = type;
	}

	@Override
	public ResultPanel create(ViewCache parent) {
		return new TextItemView(parent);
	}

}
