package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The achievement panel is the panel to display achievements gained
 * during game play.
 */
public abstract class AbstractAchievementPanel extends EditorCore {
	
	/**
	 * Subclasses supply the view; the descriptor binds the key to AchievementPanelFactory.
	 */
	protected AbstractAchievementPanel(ViewCache context) {
		super(context);
	}
	
	/**
	 * Describes an abstract achievement panel
	 */
	public static final ViewKey descriptor = new AchievementPanelDescriptor();
	
}
