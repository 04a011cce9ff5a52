package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelFactory;
import com.elvovex.lib.base.ui.screen.PanelType;

/**
 * Factory to obtain your text item implementation.
 * 
 */
public abstract class ResultPanelFactory implements PanelFactory {

	/**
	 * Final, so every subclass registers under the one shared result panel type.
	 */
	@Override
	public final PanelType getType() {
		return ResultPanel.type;
	}

}
