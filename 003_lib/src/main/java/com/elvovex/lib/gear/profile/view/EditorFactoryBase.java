/*
 * Fixes the key of every editor factory to EditorController.FACTORY; getKey is final.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EditorController.FACTORY;
	}

}
