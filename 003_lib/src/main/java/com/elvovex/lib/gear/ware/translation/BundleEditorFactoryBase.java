/*
 * Base for bundle editor factories; getKey is final, so every subclass reports the
 * BundleEditorBase.factory key.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class BundleEditorFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BundleEditorBase.factory;
	}
	
}
