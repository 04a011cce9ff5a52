/*
 * View key whose createFactory returns a new ConfirmDialogCreator holding this key; that creator
 * builds ConfirmDialog views.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ConfirmDialogFactory extends ViewKey {

	public DialogCreatorBase createCreator() {
		return new ConfirmDialogCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createCreator();
	}
}
