/*
 * Menu action that opens a text dialog titled About, showing the rich text from the shared
 * description holder.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.TextInputDialog;
import com.elvovex.lib.app.info.DescriptionHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Action;

class ShowAboutAction2 implements Action {
	
	// the parent that owns us
	final EditorWindow owner;
	
	ShowAboutAction2(EditorWindow owner) {
		this.owner = owner;
	}

	// action
	@Override
	public void run() {
		// The description is fetched from DescriptionHolder.get on every run.
		TextInputDialog.show(Messages.translate("About[i18n]: About"), DescriptionHolder.get().getRichText());
	}

}
