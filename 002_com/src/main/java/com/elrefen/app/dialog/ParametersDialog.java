/*
 * Dialog for editing session-wide parameters: in developer mode, editable bundle and owner IDs,
 * and always the combat loss, commerce and taxes rule values plus two display flags. Every control
 * is filled from the session header or the world setup rules, and all of them go to a
 * ParametersApplyAction on Apply. The rows sit in a scrollable panel, with the Apply button kept
 * outside the scroller.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.data.id.StringId;
import com.elvovex.lib.base.ui.toolkit.component.container.layout.VerticalLayout;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.toolkit.style.ButtonMode;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.platform.AppHost;
import com.elrefen.app.game.control.editor.GameSession;

public class ParametersDialog extends BaseDialog
{
	public ParametersDialog ( GameSession game )
	{
		super(Messages.getMessage("Parameters[i18n]: Parameters"));

        // container
        VerticalLayout layout = Gui.createVerticalLayout(4);
        // At least 550 wide and 400 high; the scroller handles rows that do not fit.
        setContent(Gui.minHeight ( Gui.minWidth(layout, 550), 400 ));

        VerticalLayout panel = Gui.createVerticalLayout(16);
        // Only the rows scroll; the button added to the outer layout at the end stays visible.
        ScrollBar scroller = new ScrollBar ( panel );
        layout.addFilling(scroller);
        
        // Shared label column width, so all value controls line up.
        int labelWidth = 200;
        
        // bundle id
        MultiLineEditor bundleId;
        // Outside developer mode no field is created and null is passed on, so the apply action
        // leaves the bundle unchanged.
        if (AppHost.getInstance().getSettings().isDeveloperMode())
        {
	        bundleId = new MultiLineEditor (36);
	        // The header value is cast to StringId, so a header holding another type would throw
	        // ClassCastException while the dialog is being built.
	        StringId bundleIdString = (StringId)game.getHeader().getBundleInfo().getValue();
	        bundleId.setText(bundleIdString.getValue());
	        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase("Bundle ID")), labelWidth), bundleId) );
        }
        else
        	bundleId = null;
        
        // user id
        MultiLineEditor userId;
        // Same developer-mode gate as the bundle field, for the owner ID.
        if (AppHost.getInstance().getSettings().isDeveloperMode())
        {
	        userId = new MultiLineEditor (36);
	        StringId ownerIdString = (StringId)game.getHeader().getOwnerInfo().getValue();
	        userId.setText(ownerIdString.getValue());
	        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase("User (Owner)")), labelWidth), userId) );
        }
        else
        	userId = null;

        
        // combat loss
        MultiLineEditor combatLoss = new MultiLineEditor ( );
        // Each rule field shows the stored value as is; the label text gives the unit, such as
        // "10x" or "per 1 Mio.".
        combatLoss.setText(String.valueOf(game.getWorld().getSetup().getRules().getCombatLossTotal()));
        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("CombatLossTotal10x[i18n]: Combat Loss Total (10x)"))), labelWidth), combatLoss) );

        MultiLineEditor commerce = new MultiLineEditor ( );
        commerce.setText(String.valueOf(game.getWorld().getSetup().getRules().getCommerce()));
        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("CommercePer1Mio[i18n]: Commerce (per 1 Mio.)"))), labelWidth), commerce) );

        MultiLineEditor taxes = new MultiLineEditor ( );
        taxes.setText(String.valueOf(game.getWorld().getSetup().getRules().getTaxes()));
        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("TaxesPer1Mio[i18n]: Taxes (per 1 Mio.)"))), labelWidth), taxes) );

        // offset troops
        CheckBox2 offsetHuds = new CheckBox2();
        // Both checkboxes start from the current rule flags, so applying without edits keeps them.
        offsetHuds.setChecked(game.getWorld().getSetup().getRules().isOffsetTroopHuds());
        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("OffsetTroopHUDs[i18n]: Offset Troop HUDs"))), labelWidth), Gui.alignLeft(offsetHuds)) );
        
        CheckBox2 tileColoring = new CheckBox2 ( );
        tileColoring.setChecked(game.getWorld().getSetup().getRules().isTileColoring());
        panel.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("TileColoringNations[i18n]: Tile Coloring/Nations"))), labelWidth), Gui.alignLeft(tileColoring)) );

        // The filler takes the spare height inside the scrolled panel.
        panel.addFilling(Gui.createFiller());

        // apply
        IconButton applyButton = new IconButton ( Messages.getMessage("Apply[i18n]: Apply") );
        applyButton.setMode ( ButtonMode.ENABLED_HIGHLIGHTED );
        applyButton.setListener ( new ParametersApplyAction(this, bundleId, game, userId, combatLoss, commerce, taxes, offsetHuds, tileColoring) );
        // The listener reads control values only when Apply is released, not at construction.
        layout.add ( Gui.alignRight(Gui.fixedWidth(applyButton, 120)) );
	}
}
