/*
 * On release, shows an AddTeamDialog for the session with a CloseCallback bound to this action, so
 * finishing that dialog refreshes the TeamsDialog stored here.
 */
package com.elrefen.app.dialog;

import com.elrefen.app.core.net.session.GameSession;
import com.elvovex.lib.base.ui.UiKit;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;

class ConfirmAction extends AbstractImageButtonListener {
	
	final TeamsDialog dialog;
	final GameSession game;
	
	ConfirmAction(TeamsDialog dialog, GameSession game) {
		this.dialog = dialog;
		this.game = game;
	}
	
	@Override
	public void onRelease() {
		UiKit.dialogs().show(new AddTeamDialog(new CloseCallback(this), game));
	}
}
