/*
 * View key whose factory creates TextItemView panels through ResultPanelTypeImpl.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewKey;


final class ResultPanelType extends ViewKey {

	@Override
	public ResultPanelFactory createFactory() {
		return new ResultPanelTypeImpl(this);
	}

}
