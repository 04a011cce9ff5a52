/*
 * Base factory whose final getKey binds every subclass to the WareView.TYPE key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractWareViewType implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return WareView.TYPE;
	}

}
