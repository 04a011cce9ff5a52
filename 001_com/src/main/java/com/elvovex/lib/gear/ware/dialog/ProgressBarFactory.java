/*
 * View key whose createFactory returns a new ProgressBarCreator holding this key; that creator
 * builds ProgressBar views.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ProgressBarFactory extends ViewKey {

	public ProgressBarCreatorBase createCreator() {
		return new ProgressBarCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCreator();
	}
}
