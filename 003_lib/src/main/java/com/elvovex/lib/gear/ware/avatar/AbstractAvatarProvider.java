/*
 * Base for view factories whose final getKey pins every subclass to EditorViewBase.FACTORY,
 * leaving only view creation to subclasses.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractAvatarProvider implements ViewFactory {
	
	/**
	 * @see com.elvovex.lib.ui.view.ViewFactory#getKey()
	 */
	@Override
	public final ViewKey getKey() {
		return EditorViewBase.FACTORY;
	}
	
}
