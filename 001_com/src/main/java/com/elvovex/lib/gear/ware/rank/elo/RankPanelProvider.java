/*
 * Base view factory whose key is fixed to RankPanel.PANEL_TYPE, so subclasses only supply the
 * view.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


public abstract class RankPanelProvider implements ViewFactory {

	@Override
	public final ViewKey getKey(){
		return RankPanel.PANEL_TYPE;
	}

}
