/*
 * Base for rank view factories. getKey is final and always returns BaseRankView.FACTORY.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RankViewProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BaseRankView.FACTORY;
	}

}
