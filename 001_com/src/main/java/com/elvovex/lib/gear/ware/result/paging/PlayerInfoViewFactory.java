package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.base.ui.screen.PanelFactory;
import com.elvovex.lib.base.ui.screen.PanelType;

/**
 * Factory to obtain your player screen implementation.
 * 
 */
public abstract class PlayerInfoViewFactory implements PanelFactory {

	/**
	 * Final, so every subclass registers under the one shared player info type.
	 */
	@Override
	public final PanelType getType() {
		return PlayerInfoView.type;
	}

}
