package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.MessageType;

/**
 * Delete action of a page panel: asks for confirmation first; TabCloseListener then reports the
 * page delete to the panel's listener.
 */
class DeletePostAction implements Action3 {

	final PostActionPanel panel;

	DeletePostAction(PostActionPanel panel) {
		this.panel = panel;
	}

	@Override
	public void perform() {
		Alerts.showDialog(MessageType.INQUIRY,
			Messages.translate("ReallyDelete[i18n]: Really Delete"),
			Messages.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"),
			new TabCloseListener(this),
			new CharSequence[] {Messages.translate("Delete[i18n]: Delete"), Messages.translate("Cancel[i18n]: Cancel")}
		);
	}

}
