/*
 * View key for achievement panels; each createFactory call returns a new AchievementPanelFactory
 * bound to this key.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AchievementPanelDescriptor extends ViewKey {

	public AbstractAchievementPanelFactory newFactory() {
		return new AchievementPanelFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return newFactory();
	}
	
}
