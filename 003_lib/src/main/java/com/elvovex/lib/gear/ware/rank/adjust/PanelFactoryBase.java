package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

public abstract class PanelFactoryBase implements ViewFactory {
	
	@Override
	public final ViewType getKey() {
		return RankPanelBase.TYPE;
	}

}
