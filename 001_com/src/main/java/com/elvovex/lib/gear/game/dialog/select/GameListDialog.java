package com.elvovex.lib.gear.game.dialog.select;

import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.file.browse.RoomGames;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Lets the player pick the room (match) a new game is created in: one button per room the user
 * has joined; picking one opens the room's match session and reports it. Written from its caller
 * (the games menu's new game button).
 */
public final class GameListDialog {

	private GameListDialog() {
	}

	public static void show(MatchSelectListener listener, Session session) {
		Button dialog = new Button(Messages.translate("NewGame[i18n]: New Game"), null, null);
		RoomGames games = session.getManager().getGames();
		RoomSet rooms = games.getJoinedGames(Priority.BG);
		int count = (rooms != null) ? (int)rooms.getPlayCount() : 0;
		WeightedLinearLayout panel = UiFactory.newVerticalStripSized(count + 1);
		if (count == 0) {
			panel.addChild(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("NoRoomsJoinedETC[i18n]: You have not joined any room to create a game in."))));
		}
		for (int i = 0; i < count; i++) {
			RoomInfo room = rooms.getPlay(i);
			Handle pick = new Handle(room.getName());
			pick.setListener(new MatchPickAction(dialog, games, room, listener));
			panel.addChild(pick);
		}
		dialog.setLabel(UiFactory.newRelativeSized(UiFactory.newScrollable(panel), 320, 240));
		UiFactory.getCurrent().draw(dialog);
	}

}
