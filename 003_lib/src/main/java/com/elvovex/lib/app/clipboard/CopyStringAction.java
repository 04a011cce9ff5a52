/*
 * Copies a fixed string to the system clipboard through the clipboard's setName. If a game session
 * exists, it then sets a translated confirmation message in that session's state.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class CopyStringAction implements Action {

	final String text;
	final CopyButton owner;

	CopyStringAction(CopyButton owner, String text) {
		this.owner = owner;
		this.text = text;
	}
	
	@Override
	public void perform() {
		BootController.systemInfo.getClipboard().setName(text);
		
		// show notification
		Session session = GameClient.getGame(); // possibly null!
		// Without a session the text is still copied; only the notice is skipped.
		if (session!=null) {
			session.getState().setMessage((CharSequence) Messages.translate("CopiedToClipboard[i18n]: Copied to Clipboard"));
		}
	}

}
