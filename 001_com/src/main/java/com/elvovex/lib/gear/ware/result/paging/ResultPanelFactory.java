package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


/**
 * Factory to obtain your text item implementation.
 * 
 */
public abstract class ResultPanelFactory implements ViewFactory {

	/**
	 * Final, so every subclass registers under the one shared result panel type.
	 */
	@Override
	public final ViewKey getKey() {
		return ResultPanel.type;
	}

}
