/*
 * Builds a button bar for undoing events and attaches an UndoMenuHandler that forwards button
 * presses to an UndoCallback.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Step;

@Deprecated
public abstract class UndoMenu extends ButtonBar {

	private boolean singleUndo = false;

	protected UndoMenu(final UndoCallback callback, Step property, Step gibLogo, Id event) {
		super(new int[] {4,
				1, 
				0}, 
				new String[] {
					Messages.translate("UndoALL[i18n]: Undo ALL."),
					Messages.translate("UndoPrevious[i18n]: Undo previous."),
				}, new Step[] {
					property,
					null,
					null
				}, gibLogo, event);
		
		this.setListener(new UndoMenuHandler(this, callback));
	}

	public final void setUndoEnabled(boolean enabled) {
		// Buttons 1 and 2 are enabled or disabled together, unless singleUndo is set.
		if (!this.singleUndo) {
			setButtonEnabled(1, enabled);
			setButtonEnabled(2, enabled);
		}
	}

	public final void setUndoOptionEnabled(boolean enabled) {
		// With singleUndo false the option is button 3; otherwise it is button 1.
		int index = singleUndo ? 1 : 3;
		setButtonEnabled(index, enabled);
	}	
	
}
