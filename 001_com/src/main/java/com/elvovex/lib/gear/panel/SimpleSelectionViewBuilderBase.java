/*
 * Fixes every simple selection builder's key to SimpleSelectionViewBase.VIEW_TYPE; getKey is
 * final.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class SimpleSelectionViewBuilderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SimpleSelectionViewBase.VIEW_TYPE;
	}
	
}
