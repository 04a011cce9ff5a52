package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The menu panel provides the user with a list of options to select.
 */
public abstract class AbstractMenuPanel extends EditorCore {
	
	/**
	 * Subclasses supply the view, the selection listener and enabling.
	 */
	protected AbstractMenuPanel(ViewCache context) {
		super(context);
	}
	
	public abstract void setListener(MenuListener listener);
	
	public abstract void setEnabled(boolean enabled);
	
	/**
	 * Describes an abstract menu display.
	 */
	public static final ViewKey descriptor = new MenuPanelDescriptor();
	
}
