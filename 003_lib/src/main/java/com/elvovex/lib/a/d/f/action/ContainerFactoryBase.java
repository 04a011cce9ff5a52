/*
 * Fixes the key of every subclass factory to TweenContainer.FACTORY; getKey is final, so
 * subclasses cannot change it.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ContainerFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return TweenContainer.FACTORY;
	}

}
