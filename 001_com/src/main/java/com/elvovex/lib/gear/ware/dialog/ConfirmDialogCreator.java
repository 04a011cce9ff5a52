/*
 * Creator handed out by ConfirmDialogFactory. Each create call builds a new ConfirmDialog under
 * the given parent, and its key comes from the base class.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ConfirmDialogCreator extends DialogCreatorBase {

	final ConfirmDialogFactory factory;
	
	ConfirmDialogCreator(ConfirmDialogFactory factory) {
		this.factory = factory;
	}
	
	public ConfirmDialogBase createView(ViewCache parent) {
		return new ConfirmDialog(parent);
	}
	
	@Override
	public ViewHandle create(ViewCache parent) {
		return createView(parent);
	}
}
