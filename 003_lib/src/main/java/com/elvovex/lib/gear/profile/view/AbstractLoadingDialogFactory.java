/*
 * View factory base that always reports TeamMandatesViewBase.FACTORY as its key, so subclasses
 * only supply creation.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractLoadingDialogFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return TeamMandatesViewBase.FACTORY;
	}
	
}
