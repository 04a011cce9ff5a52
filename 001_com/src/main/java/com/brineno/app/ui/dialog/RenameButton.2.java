package com.brineno.app.ui.dialog;

import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.elvovex.lib.boot.core.graphics.render.RenderContext;
import com.elvovex.lib.core.layout.widget.state.EnableState;

/**
 * Rename button that re-evaluates its own enabled state on each update instead of relying on
 * refresh alone.
 */
class RenameButton extends HighlightCheckbox {

	final RenameSettlementDialog dialog;
	
	RenameButton(RenameSettlementDialog dialog, CharSequence text, boolean highlight) {
		super(text, highlight);
		this.dialog = dialog;
	}
	
	@Override
	public void updateEnabled(RenderContext context) {
		super.updateEnabled(context);
		if (dialog.canRename) {
			// Enabled only when affordable, the text is non-empty and the player has edited it, so
			// re-submitting the untouched prefilled name is blocked.
			if (dialog.nameField.getText() != null && dialog.nameField.getText().length() > 0 && dialog.nameEntered) {
        		dialog.renameButton.setEnableState(EnableState.ENABLED);
        	}
        	else {
        		dialog.renameButton.setEnableState(EnableState.DISABLED);
        	}
    	}
    	else {
    		dialog.renameButton.setEnableState(EnableState.DISABLED);
    	}
	}
	
}
