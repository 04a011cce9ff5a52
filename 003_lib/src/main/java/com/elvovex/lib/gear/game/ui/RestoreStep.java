/*
 * Action that shows a restoring text and submits a false play flag for the round's owner to the
 * room, with RestoreCallback handling the result.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.app.clipboard.Action3;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.game.GameSession;

class RestoreStep implements Action3 {
	
	final GameRoundView context;
	final GameSession room;
	final MenuButton loadingView;
	final MenuButton contentView;
	
	RestoreStep(GameRoundView context, GameSession room, MenuButton loadingView, MenuButton contentView) {
		this.context = context;
		this.room = room;
		this.loadingView = loadingView;
		this.contentView = contentView;
	}
	
	@Override
	public void perform() {
		TextBlock t = Alerts.createText((CharSequence) (Messages.translate("restoring[i18n]: restoring")+"..."));
		// The text block goes to RestoreCallback, which calls refresh on it whether the submission
		// succeeds or fails.
		room.submitPlayFlag(new RestoreCallback(this, t), context.round.getOwner(), false);
	}
	
}
