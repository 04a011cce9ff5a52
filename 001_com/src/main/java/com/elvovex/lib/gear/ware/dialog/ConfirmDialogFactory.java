package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

/**
 * Produces creators for the confirm dialog view.
 */
final class ConfirmDialogFactory extends ViewFactory {

	/**
	 * Each call returns a new creator bound to this factory.
	 */
	public DialogCreatorBase createCreator() {
		return new ConfirmDialogCreator(this);
	}
	
	@Override
	public ViewCreator newCreator() {
		return createCreator();
	}
}
