/*
 * Base for editor factories; getKey is final and always reports EditorBase.FACTORY.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class EditorPartFactoryHolder implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return EditorBase.FACTORY;
	}
	
}
