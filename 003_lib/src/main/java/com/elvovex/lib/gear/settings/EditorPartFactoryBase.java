/*
 * Base for part factories; getKey is final and always reports EditorPart.FACTORY.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorPartFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EditorPart.FACTORY;
	}
	
}
