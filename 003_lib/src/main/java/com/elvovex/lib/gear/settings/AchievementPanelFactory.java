/*
 * Builds an AchievementPanel for the given view cache; create delegates to createAchievementPanel,
 * so a subclass overriding that method changes what create returns.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class AchievementPanelFactory extends AbstractAchievementPanelFactory {

	AchievementPanelFactory(AchievementPanelDescriptor owner) {
		this.owner = owner;
	}
	
	public AbstractAchievementPanel createAchievementPanel(ViewCache context) {
		return new AchievementPanel(context, null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createAchievementPanel(context);
	}
	
	final AchievementPanelDescriptor owner;
	
}
