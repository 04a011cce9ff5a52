/*
 * Pins every live rank listing factory's key to LiveRankListingBase.TYPE, and because getKey is
 * final, subclasses supply only create.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LiveRankListingFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return LiveRankListingBase.TYPE;
	}

}
