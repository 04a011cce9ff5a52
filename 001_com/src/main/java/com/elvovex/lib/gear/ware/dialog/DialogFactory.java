/*
 * View key whose createFactory returns a new DialogCreator holding this key; that creator builds
 * BundleIdPanel views.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class DialogFactory extends ViewKey {

	public DialogCreatorBase2 createCreator() {
		return new DialogCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCreator();
	}
}
