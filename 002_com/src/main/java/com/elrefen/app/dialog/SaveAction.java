package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.ui.control.ButtonListenerAdapter;
import com.elrefen.app.game.control.editor.GameSession;

/** Opens the editor dialog for the selected entry. */
class SaveAction extends ButtonListenerAdapter
{
	final NationListDialog panel;
	final GameSession game;
	
	SaveAction ( NationListDialog panel, GameSession game )
	{
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void actionPerformed ( )
	{
		// The selected index is read when clicked; this relies on the button being enabled only
		// while a row is selected.
		NationEditDialog dialog = new NationEditDialog ( new SaveCloseCallback(this), game, game.getEntry(panel.nationList.getSelectedIndex()) );
        Gui.getWindowManager().open ( dialog );
	}
}
