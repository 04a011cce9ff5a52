/*
 * Fixes every subclass's factory to TaskProgressBase.factory; getFactory is final, so subclasses
 * cannot change it.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.layout.view.ViewCreator;
import com.elvovex.lib.base.layout.view.ViewFactory;

public abstract class TaskProgressCreatorBase implements ViewCreator {

	@Override
	public final ViewFactory getFactory() {
		return TaskProgressBase.factory;
	}
}
