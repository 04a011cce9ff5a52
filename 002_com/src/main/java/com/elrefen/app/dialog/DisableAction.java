package com.elrefen.app.dialog;

import com.elvovex.lib.ui.control.ButtonListenerAdapter;
import com.elrefen.app.game.control.editor.GameSession;

/** Moves the selected entry (flag false) and refreshes the list. */
class DisableAction extends ButtonListenerAdapter
{
	final NationListDialog panel;
	final GameSession game;
	
	DisableAction ( NationListDialog panel, GameSession game )
	{
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void actionPerformed ( )
	{
		// Uses the current selection, so the button must only be enabled while a row is selected.
		game.moveEntry( game.getEntry(panel.nationList.getSelectedIndex()), false );
		panel.refreshList();
	}
}
