package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.base.ui.module.ModuleFactory;
import com.elvovex.lib.base.ui.module.ModuleType;

/**
 * Fixes the factory type to RankPanel.PANEL_TYPE for all subclasses.
 */
public abstract class RankPanelProvider implements ModuleFactory {

	@Override
	public final ModuleType getType(){
		return RankPanel.PANEL_TYPE;
	}

}
