/*
 * Apply handler for EditTileDialog2: if an amount dropdown exists, it sets the tile improvement's
 * amount to the full or half maximum and reports the change to the session, then closes the
 * dialog. Exceptions go to Gui.handleError and keep the dialog open.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.board.Tile;

/** Applies the selected amount to the tile and closes the dialog. */
class EditTileApplyAction extends AbstractImageButtonListener
{
	final EditTileDialog2 parent;
	final Dropdown amountBox;
	final Tile tile;
	final GameSession game;
	
	EditTileApplyAction ( EditTileDialog2 parent, Dropdown amountBox, Tile tile, GameSession game )
	{
		this.parent = parent;
		this.amountBox = amountBox;
		this.tile = tile;
		this.game = game;
	}

	@Override
	public void onRelease ( )
	{
		try
		{
			// update amount
			if (amountBox != null)
			{
				int points;
				// Index 0 is "100%"; any other index is "50%" and uses integer division, so a max
				// of 7 gives 3.
				if (amountBox.getSelectedIndex() == 0)
					points = tile.getImprovementType().getMaxAmount();
				else
					points = tile.getImprovementType().getMaxAmount()/2;

				tile.getImprovement().setAmount(points);
				// The session is notified after the amount changes, so it sees the new value.
				game.updateImprovement(tile.getImprovement());
			}

	        // ok
			parent.close();
		}
		catch(Exception e)
		{
			Gui.handleError ( e );
		}
	}
}
