/*
 * Fixes the view key of every award-creation factory to the award edit form; getKey is final, so
 * subclasses cannot report another key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class CreateBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AwardEditFormBase.FACTORY;
	}
	
}
