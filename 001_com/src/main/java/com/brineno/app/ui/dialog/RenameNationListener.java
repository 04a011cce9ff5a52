package com.brineno.app.ui.dialog;

import com.brineno.app.diplomacy.Player;

/**
 * Receives the confirmed rename in addition to close events.
 */
public interface RenameNationListener extends PanelListener {

	/**
	 * Called when renaming the nation was confirmed.
	 */
	void onRename(Player nation, String name);

}
