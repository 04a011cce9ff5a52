/*
 * Apply handler for ParametersDialog. It writes the bundle and owner IDs when those developer-only
 * fields exist, parses combat loss, commerce and taxes as integers, and passes them with the two
 * checkbox flags to GameSession.setParameters in one call before closing the dialog. Any exception
 * goes to Gui.handleError and the dialog stays open.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.data.id.StringId;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elvovex.lib.gear.account.ObjectId;
import com.elvovex.lib.gear.ware.bundle.BundleId;
import com.elrefen.app.game.control.editor.GameSession;

/** Applies the entered parameters and closes the dialog. */
class ParametersApplyAction extends AbstractImageButtonListener
{
	final ParametersDialog parent;
	/**
	 * Null outside developer mode, as is userId; each is then skipped.
	 */
	final MultiLineEditor bundleId;
	final MultiLineEditor userId;
	final GameSession game;
	
	final MultiLineEditor combatLoss;
	final MultiLineEditor commerce;
	final MultiLineEditor taxes;
	final CheckBox2 offsetHuds;
	final CheckBox2 tileColoring;
	
	ParametersApplyAction ( ParametersDialog parent, MultiLineEditor bundleId, GameSession game, MultiLineEditor ownerId, MultiLineEditor combatLoss, MultiLineEditor commerce, MultiLineEditor taxes, CheckBox2 offsetHuds, CheckBox2 tileColoring )
	{
		this.parent = parent;
		this.bundleId = bundleId;
		this.game = game;
		// The ownerId argument is stored as userId.
		this.userId = ownerId;

		this.combatLoss = combatLoss;
		this.commerce = commerce;
		this.taxes = taxes;
		this.offsetHuds = offsetHuds;
		this.tileColoring = tileColoring;
	}

	@Override
	public void onRelease ( )
	{
		try
		{
			// Each ID is wrapped as a StringId from the raw field text.
			if (bundleId != null) game.setBundle(new BundleId(new StringId(bundleId.getText())));
			if (userId != null) game.getHeader().getOwnerEditor().setValue(new ObjectId(new StringId(userId.getText())));

			// Parsing comes after the ID writes, so non-numeric text here stops before
			// setParameters while bundle and owner are already updated.
			int combatLoss = Integer.parseInt(this.combatLoss.getText());
			int commerce = Integer.parseInt(this.commerce.getText());
			int taxes =Integer.parseInt(this.taxes.getText());
			boolean offsetHuds = this.offsetHuds.isChecked();
			boolean tileColoring =this.tileColoring.isChecked();
			// All five rule values are passed together, so setParameters runs only after all three
			// numbers have parsed.
			game.setParameters(combatLoss, commerce, taxes, offsetHuds, tileColoring);
			
			// Reached only when nothing above threw.
			parent.close();		
		}
		catch(Exception e)
		{
			Gui.handleError ( e );
		}
	}
}
