/*
 * Base factory for achievement panels; its key is fixed to AbstractAchievementPanel.descriptor, so
 * subclasses supply only creation.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AbstractAchievementPanelFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractAchievementPanel.descriptor;
	}
	
}
