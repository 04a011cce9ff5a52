/*
 * Dialog for editing a tile. It offers a "100%"/"50%" amount dropdown only when the tile's
 * improvement type has distinct minimum and maximum amounts, and an Apply button that hands the
 * dropdown (or null) to EditTileApplyAction.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.toolkit.component.container.layout.VerticalLayout;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.toolkit.style.ButtonMode;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.text.Messages;
import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.board.Tile;

public class EditTileDialog2 extends BaseDialog
{
	public EditTileDialog2 ( GameSession game, Tile tile )
	{
		super(Messages.translate("EditTile[i18n]: Edit Tile"));

        // container
        VerticalLayout layout = Gui.createVerticalLayout(4);
        setContent(Gui.minSize(layout, 480, 310));

        VerticalLayout panel = Gui.createVerticalLayout(16);
        layout.addFilling(panel);

        // amount
        final Dropdown amount;
        // The null check comes first so getMinAmount is never called on a missing type; with no
        // type, or with equal min and max, there is nothing to choose and no row is added.
        if (tile.getImprovementType() != null && tile.getImprovementType().getMinAmount() != tile.getImprovementType().getMaxAmount())
        {
	        amount = new Dropdown ( 4 );
	        amount.addItem ( "100%" );
	        amount.addItem ( "50%" );
	        // Only an amount exactly at the maximum preselects "100%"; any other amount, including
	        // values between the half and the maximum, shows "50%".
	        amount.setSelectedIndex ( tile.getImprovement().getAmount() == tile.getImprovementType().getMaxAmount() ? 0 : 1 );
	        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.translate("Amount[i18n]: Amount"))), 160), 
	        		Gui.alignCenter(amount)) );
        }
        else
        	amount = null;
        // The filler absorbs the spare height in the panel.
        panel.addFilling(Gui.createFiller());

        // apply
        Handle applyButton = new Handle ( Messages.translate("Apply[i18n]: Apply") );
        applyButton.setMode ( ButtonMode.ENABLED_HIGHLIGHTED );
        applyButton.setListener ( new EditTileApplyAction(this, amount, tile, game) );
        // The button goes in the outer layout below the panel, so it stays at the bottom.
        layout.add ( Gui.alignRight(Gui.fixedWidth(applyButton, 120)) );
	}
}
