package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.room.join.JoinEntry;
import com.elvovex.lib.gear.room.join.JoinType;
import com.elvovex.lib.gear.room.join.RoomSet;

/**
 * Listener of one listed game: entering it reports the game to the page's listener with the room of
 * its entry; leaving it takes its view off the list.
 */
class GameListItemCallback implements RoomListener {

	final GameListPage owner;
	final JoinEntry entry;
	final TournamentDetailHolder view;
	final RoomSet games;
	final JoinType type;
	final Session session;

	GameListItemCallback(GameListPage owner, JoinEntry entry, TournamentDetailHolder view, RoomSet games, JoinType type, Session session) {
		this.owner = owner;
		this.entry = entry;
		this.view = view;
		this.games = games;
		this.type = type;
		this.session = session;
	}

	@Override
	public void onEnter(Profile profile) {
		onEnterWith(profile, null);
	}

	@Override
	public void onEnterWith(Profile profile, GameInfo info) {
		// Without a listener the event is dropped.
		if (owner.listener != null) {
			owner.listener.onLoaded(entry.getRoom(), profile, info);
		}
	}

	@Override
	public void onLeave(Profile profile) {
		owner.gameList.removeChild(view);
	}

}
