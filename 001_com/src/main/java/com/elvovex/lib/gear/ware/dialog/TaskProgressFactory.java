/*
 * View factory whose newCreator returns a new TaskProgressCreator holding this factory; that
 * creator builds TaskProgressBar views.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

final class TaskProgressFactory extends ViewFactory {

	public TaskProgressCreatorBase createCreator() {
		return new TaskProgressCreator(this);
	}
	
	@Override
	public ViewCreator newCreator() {
		return createCreator();
	}
}
