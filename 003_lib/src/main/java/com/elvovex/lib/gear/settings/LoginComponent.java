package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * The main board shown in the content area of the editor panel (MainScreen).
 */
public abstract class LoginComponent extends EditorCore {

	/**
	 * Registry key of the main board.
	 */
	public static final ViewKey FACTORY = new LoginComponentType();

	protected LoginComponent(ViewCache cache) {
		super(cache);
	}

	/**
	 * Shows the menu bar also when not signed in.
	 */
	public abstract void setPanelShown(boolean show);

	/**
	 * Locks or unlocks the games.
	 */
	public abstract void setGamesLocked(boolean lock);
}
