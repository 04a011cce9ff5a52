/*
 * Ties each forums creator to ForumsPanelBase.FACTORY; getKey is final, so subclasses cannot
 * report another key.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ForumsPanelCreatorBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ForumsPanelBase.FACTORY;
	}

}
