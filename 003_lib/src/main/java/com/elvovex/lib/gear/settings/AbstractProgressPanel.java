package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base for progress panels.
 */
public abstract class AbstractProgressPanel extends EditorCore {
	
	/**
	 * Subclasses supply the view and react to setActive.
	 */
	protected AbstractProgressPanel(ViewCache context) {
		super(context);
	}
	
	public abstract void setActive(boolean active);
	
	/**
	 * Describes an abstract progress panel
	 */
	public static final ViewKey descriptor = new ProgressPanelDescriptor();

}
