/*
 * On release, opens a NationEditDialog for the entry at the list's selected index and gives it a
 * SaveCloseCallback, so the list is refreshed when the editor closes.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elrefen.app.game.control.editor.GameSession;

/** Opens the editor dialog for the selected entry. */
class SaveAction extends AbstractImageButtonListener
{
	final NationListDialog panel;
	final GameSession game;
	
	SaveAction ( NationListDialog panel, GameSession game )
	{
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void onRelease ( )
	{
		// Unlike ApplyAction, which passes null, the third argument is the currently selected
		// entry.
		NationEditDialog dialog = new NationEditDialog ( new SaveCloseCallback(this), game, game.getEntry(panel.nationList.getSelectedIndex()) );
        Gui.getWindowManager().open ( dialog );
	}
}
