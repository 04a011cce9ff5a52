package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.ui.layout3.Offset;

/**
 * Builds the concrete confirm dialog for a given skin.
 */
class ConfirmDialogCreator extends DialogCreatorBase {

	final ConfirmDialogFactory factory;
	
	ConfirmDialogCreator(ConfirmDialogFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Always a ConfirmDialog; create delegates here.
	 */
	public ConfirmDialogBase createView(Skin parent) {
		return new ConfirmDialog(parent);
	}
	
	@Override
	public Offset create(Skin parent) {
		return createView(parent);
	}
}
