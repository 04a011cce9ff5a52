/*
 * Copies the view's document to the system clipboard as plain text, then shows a translated
 * confirmation in the running session, if there is one. While the view holds no document, the
 * action does nothing.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.TextFormat;
import com.elvovex.lib.ui.buttons.Action;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;

class CopyToClipboardAction2 implements Action {

	final TextDocumentView view;
	
	CopyToClipboardAction2(TextDocumentView view) {
		this.view = view;
	}
	
	@Override
	public void run() {
		// copy to clipboard...
		if (view.document != null) {
			String text = view.document.format(TextFormat.TEXT);
			BootController.systemInfo.getClipboard().setName(text);
			// GameClient.getGame() can return null, for example outside a session; the copy still
			// happens and only the message is skipped.
			Session session = GameClient.getGame();
			if (session != null) {
				session.getState().setMessage((CharSequence) Messages.translate("CopiedToClipboard[i18n]: Copied to Clipboard"));
			}
		}
	}
	
}
