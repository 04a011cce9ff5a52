/*
 * Creator handed out by TaskProgressFactory. Each create call builds a new TaskProgressBar on the
 * given skin with no surface, so the skin's progress style applies.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.Skin;
import com.elvovex.lib.ui.layout3.Offset;

class TaskProgressCreator extends TaskProgressCreatorBase {

	final TaskProgressFactory factory;
	
	TaskProgressCreator(TaskProgressFactory factory) {
		this.factory = factory;
	}
	
	public TaskProgressBase createView(Skin parent) {
		// we don't refer to style but rely on standard!
		return new TaskProgressBar(parent);
	}
	
	@Override
	public Offset create(Skin parent) {
		return createView(parent);
	}
}
