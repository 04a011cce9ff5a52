package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelFactory;
import com.elvovex.lib.base.ui.screen.PanelType;

/**
 * Factory to obtain your victory implementation.
 * 
 */
public abstract class VictoryViewFactory implements PanelFactory {

	/**
	 * Final, so every subclass registers under the one shared victory type.
	 */
	@Override
	public final PanelType getType() {
		return VictoryView.type;
	}

}
