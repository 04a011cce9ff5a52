/*
 * Fixes the key of every selection view builder to SelectionView.VIEW_TYPE; getKey is final.
 */
package com.elvovex.lib.gear.panel;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class SelectionViewBuilderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SelectionView.VIEW_TYPE;
	}
	
}
