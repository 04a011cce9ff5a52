/*
 * Fixes the view factory key to the page manager factory; final stops subclasses from changing it.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class WallViewBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return PageManager.FACTORY;
	}

}
