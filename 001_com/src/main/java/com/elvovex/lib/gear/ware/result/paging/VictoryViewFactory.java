/*
 * Base for victory view factories; getKey is final, so every subclass registers under
 * VictoryView.type.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;


/**
 * Factory to obtain your victory implementation.
 * 
 */
public abstract class VictoryViewFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return VictoryView.type;
	}

}
