/*
 * Makes getKey final and returns ListView.FACTORY from it, so every subclass reports that key.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


public abstract class ListViewProviderBase implements ViewFactory {

	@Override
	// implements
	public final ViewKey getKey() {
        return ListView.FACTORY;
	}

}
