package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

/**
 * Produces creators for the single-download progress view.
 */
final class ProgressBarFactory extends ViewFactory {

	/**
	 * Each call returns a new creator bound to this factory.
	 */
	public ProgressBarCreatorBase createCreator() {
		return new ProgressBarCreator(this);
	}
	
	@Override
	public ViewCreator newCreator() {
		return createCreator();
	}
}
