/*
 * On release, passes the entry at the list's selected index to GameSession.moveEntry with false,
 * then refreshes the list to show the result.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elrefen.app.game.control.editor.GameSession;

/** Moves the selected entry (flag false) and refreshes the list. */
class DisableAction extends AbstractImageButtonListener
{
	final NationListDialog panel;
	final GameSession game;
	
	DisableAction ( NationListDialog panel, GameSession game )
	{
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void onRelease ( )
	{
		// There is no catch here, so any exception from getEntry or moveEntry propagates out of
		// onRelease.
		game.moveEntry( game.getEntry(panel.nationList.getSelectedIndex()), false );
		panel.refreshList();
	}
}
