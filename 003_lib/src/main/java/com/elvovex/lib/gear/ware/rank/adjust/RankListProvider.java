/*
 * Base for list factories. getKey is final and always returns RankListContent.FACTORY.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RankListProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RankListContent.FACTORY;
	}

}
