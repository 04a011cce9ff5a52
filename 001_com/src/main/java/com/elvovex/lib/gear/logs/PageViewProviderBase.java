/*
 * Makes getKey final and returns PageView.FACTORY from it, so every subclass reports that key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class PageViewProviderBase implements ViewFactory {

	@Override
	// implements
	public final ViewKey getKey() {
        return PageView.FACTORY;
	}

}
