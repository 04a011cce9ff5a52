/*
 * Base for the page factories. getKey is final and always returns RankDisplayBase.TYPE.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class RankPageProvider implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return RankDisplayBase.TYPE;
	}

}
