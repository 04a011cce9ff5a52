/*
 * View key whose factory builds VictoryPanel through VictoryViewTypeImpl.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewKey;


final class VictoryViewType extends ViewKey {

	@Override
	public VictoryViewFactory createFactory() {
		return new VictoryViewTypeImpl(this);
	}

}
