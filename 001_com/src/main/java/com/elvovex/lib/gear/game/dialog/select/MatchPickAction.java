package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.game.GameSession;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;

/**
 * Closes the game list dialog and opens the picked room's match session.
 */
class MatchPickAction extends HandleAdapter {

	final Button dialog;
	final RoomGames games;
	final RoomInfo room;
	final MatchSelectListener listener;

	MatchPickAction(Button dialog, RoomGames games, RoomInfo room, MatchSelectListener listener) {
		this.dialog = dialog;
		this.games = games;
		this.room = room;
		this.listener = listener;
	}

	@Override
	public void start() {
		dialog.close();
		GameSession.open(new MatchOpenCallback(Alerts.createText(Messages.translate("loading[i18n]: loading") + "..."), listener), games, room);
	}

}
