/*
 * Fixes the key of every subclass factory to TweenEditorBase.FACTORY; getKey is final.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class TweenEditorProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return TweenEditorBase.FACTORY;
	}

}
