/*
 * Base for factories whose key is fixed to AbstractAwardsView.TYPE; getKey is final, so subclasses
 * cannot change it.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AwardsViewFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return AbstractAwardsView.TYPE;
	}

}
