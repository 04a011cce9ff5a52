/*
 * Base for Dialog factories; the final getKey always reports Dialog.FACTORY.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class DialogProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return Dialog.FACTORY;
	}	
	
}
