/*
 * Base for translation view factories; getKey is final and always returns TranslationView.factory,
 * so subclasses cannot change the key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ViewFactoryBase implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return TranslationView.factory;
	}
	
}
