/*
 * View key whose factory builds PlayerInfoPanel through PlayerInfoViewTypeImpl.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewKey;


final class PlayerInfoViewType extends ViewKey {

	@Override
	public PlayerInfoViewFactory createFactory() {
		return new PlayerInfoViewTypeImpl(this);
	}

}
