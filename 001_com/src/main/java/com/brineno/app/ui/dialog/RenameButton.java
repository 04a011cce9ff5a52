/*
 * Rename button shared by the nation and settlement rename dialogs. Each constructor sets one
 * dialog field and leaves the other null, and that choice decides which path re-checks enablement.
 * For a nation dialog, afterInput runs after every pointer, scroll or key event the button
 * handles. For a settlement dialog, update runs the same test on every clock tick. Either way, the
 * dialog's renameButton is enabled only when canRename holds, the name text is non-empty and
 * nameEntered is set.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * Button that reevaluates its own enablement after every input event it handles (rename nation
 * dialog) or on each update instead of relying on refresh alone (rename settlement dialog).
 */
class RenameButton extends HighlightCheckbox {
		
	/**
	 * Set only by the nation constructor; when it is null, afterInput returns at once.
	 */
	final RenameNationDialog dialog;
	final RenameSettlementDialog settlementDialog;
	
	RenameButton(RenameNationDialog dialog, CharSequence text, boolean light) {
		super(text, light);
		this.dialog = dialog;
		this.settlementDialog = null;
	}

	RenameButton(RenameSettlementDialog dialog, CharSequence text, boolean highlight) {
		super(text, highlight);
		this.dialog = null;
		this.settlementDialog = dialog;
	}

	// The input handlers of the button (pointer, scroll, keys) each re-evaluate the nation
	// dialog's rename button after the button's own handling.
	@Override
	public boolean handleMouse(boolean select, boolean escape, int x, int y, Gesture gesture) {
		boolean handled = super.handleMouse(select, escape, x, y, gesture);
		afterInput();
		return handled;
	}

	@Override
	public boolean handleScroll(int id, boolean tap, float value, int x, int y, Gesture gesture) {
		boolean handled = super.handleScroll(id, tap, value, x, y, gesture);
		afterInput();
		return handled;
	}

	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean push) {
		boolean handled = super.keyPressed(keyState, key, push);
		afterInput();
		return handled;
	}

	@Override
	public boolean keyTyped(KeyState keyState, char character) {
		boolean handled = super.keyTyped(keyState, character);
		afterInput();
		return handled;
	}

	/**
	 * Example: with canRename true and the text "Rome", if nameEntered is still false after
	 * refresh prefilled the field, the button becomes DISABLED. Once NameEnteredListener sets
	 * nameEntered, the next event this button handles makes it ENABLED.
	 */
	private void afterInput() {
		if (dialog == null) {
			return;
		}
		
		// check if anything changed
		if (dialog.canRename) {
			if (dialog.nameField.getText() != null && dialog.nameField.getText().length() > 0 && dialog.nameEntered) {
				dialog.renameButton.receiveEvent(Enablement.ENABLED);
			} else {
				dialog.renameButton.receiveEvent(Enablement.DISABLED);
			}
		} else {
			dialog.renameButton.receiveEvent(Enablement.DISABLED);
		}
	}

	/**
	 * Runs on each clock update whether or not there was input, so the settlement dialog's button
	 * follows text and nameEntered changes without needing an event on the button.
	 */
	@Override
	public void update(Clock clock) {
		super.update(clock);
		if (settlementDialog == null) {
			return;
		}
		if (settlementDialog.canRename) {
			if (settlementDialog.nameField.getText() != null && settlementDialog.nameField.getText().length() > 0 && settlementDialog.nameEntered) {
        		settlementDialog.renameButton.receiveEvent(Enablement.ENABLED);
        	}
        	else {
        		settlementDialog.renameButton.receiveEvent(Enablement.DISABLED);
        	}
    	}
    	else {
    		settlementDialog.renameButton.receiveEvent(Enablement.DISABLED);
    	}
	}

}
