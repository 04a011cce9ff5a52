/*
 * Supplies the view key for ban panel factories, fixed to TerminalFrameBase.FACTORY for every
 * subclass.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractBanPanelFactory implements ViewFactory {

	// TYPE OBLIGATION //
	
	@Override
	public final ViewKey getKey() {
		return TerminalFrameBase.FACTORY;
	}
	
}
