package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

/**
 * Produces creators for the bundle id panel view.
 */
final class DialogFactory extends ViewFactory {

	/**
	 * Each call returns a new creator bound to this factory.
	 */
	public DialogCreatorBase2 createCreator() {
		return new DialogCreator(this);
	}
	
	@Override
	public ViewCreator newCreator() {
		return createCreator();
	}
}
