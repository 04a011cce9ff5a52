package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


/**
 * Factory to obtain your player screen implementation.
 * 
 */
public abstract class PlayerInfoViewFactory implements ViewFactory {

	/**
	 * Final, so every subclass registers under the one shared player info type.
	 */
	@Override
	public final ViewKey getKey() {
		return PlayerInfoView.type;
	}

}
