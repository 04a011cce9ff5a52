/*
 * On release, fetches the session entry at the list's selected index, removes it from the
 * GameSession, then refreshes the list; any exception is passed to Gui.handleError.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elrefen.app.game.control.editor.GameSession;

/** Removes the selected entry and refreshes the list. */
class ApplyTroopAction extends AbstractImageButtonListener
{
	final NationListDialog panel;
	final GameSession game;
	
	ApplyTroopAction ( NationListDialog panel, GameSession game )
	{
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void onRelease ( )
	{
		try
		{
			game.removeEntry ( game.getEntry(panel.nationList.getSelectedIndex()) );
			// Runs only if removal succeeded, so after a failure the list keeps its previous
			// contents.
			panel.refreshList();
		}
		catch(Exception e)
		{
			Gui.handleError ( e );
		}
	}
}
