/*
 * Fixes every subclass's key to ProgressBase.factory; getKey is final, so subclasses cannot change
 * it.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProgressBarCreatorBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ProgressBase.factory;
	}
}
