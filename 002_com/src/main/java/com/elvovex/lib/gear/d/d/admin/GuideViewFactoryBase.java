/*
 * Base view factory whose final getKey always reports GuideViewBase.TYPE.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class GuideViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return GuideViewBase.TYPE;
	}

}
