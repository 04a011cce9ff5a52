/*
 * Button listener that, on release, opens a NationEditDialog with no existing entry. It hands over
 * a CloseCallback2 so that the owning NationListDialog refreshes its list once the editor closes.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elrefen.app.game.control.editor.GameSession;

/** Opens the editor dialog for a new entry. */
class ApplyAction extends AbstractImageButtonListener
{
	final NationListDialog panel;
	final GameSession game;
	
	ApplyAction ( NationListDialog panel, GameSession game )
	{
		this.panel = panel;
		this.game = game;
	}

	@Override
	public void onRelease ( )
	{
        // The null third argument marks a new entry, where SaveAction passes the selected one.
        NationEditDialog dialog = new NationEditDialog ( new CloseCallback2(this), game, null );
        Gui.getWindowManager().open ( dialog );
	}
}
