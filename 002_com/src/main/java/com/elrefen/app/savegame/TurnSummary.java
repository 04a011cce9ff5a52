/*
 * A turn list entry taken from a GameSession. create snapshots the session's game into TurnData,
 * records one player name per account and shares the session's two message lists. Most getters
 * delegate to the TurnData. getData offers a single field: the formatted turn date at index 0.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.base.pict.Status;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.util.Version;
import com.elvovex.lib.base.util.data.Entity;
import com.elvovex.lib.gear.game.setup.GameInfo;
import com.elvovex.lib.gear.game.setup.turn.TurnEntry;
import com.elvovex.lib.gear.ware.map.GameMap;

import java.util.ArrayList;
import java.util.List;

public final class TurnSummary implements TurnEntry {
	
	public final static ObjectCodec SERIALIZER = new TurnSummarySerializer();
	
	TurnData turn;
	List names;
	MessageList messages;
	MessageList pendingMessages;	
	
	TurnSummary() {		
	}
	
	/**
	 * names holds one slot per account, in account order. When no nation is found for an account
	 * id, null fills the slot. For example, three accounts where the second has no nation give a
	 * name, null, a name.
	 */
	public static TurnSummary create(GameSession source) {
		TurnSummary instance = new TurnSummary();
		
		// turn
		instance.turn = TurnData.create(source.getGame());
		
		// list of players
		instance.names = new ArrayList(source.getAccountCount());
		for (int i = 0; i < source.getAccountCount(); i++) {
			Nation nation = source.getGame().findNation(source.getAccountId(i));
			if (nation != null) {
				instance.names.add(nation.getPlayer().getName());
			} else {
				instance.names.add(null);
			}
		}

		// These are the session's own list objects, read directly without the session lock.
		instance.messages = source.messages;
		instance.pendingMessages = source.pendingMessages;
		
		return instance;
	}
	
	public GameInfo getInfo() {
		return turn.getInfo();
	}
	
	@Override
	public GameMap getMap() {
		return turn.getMap();
	}

	@Override
	public Version getVersion() {
		return turn.getVersion();
	}

	@Override
	public String getData(int index) {
		switch (index) {
		case 0:
			return Messages.format(
				"TurnX[i18n]: Turn {0}", 
				turn.getDate().format());
		default:
			// Only index 0 is defined; any other index throws.
			throw new RuntimeException("Illegal data index: " + index);
		}
	}

	@Override
	public String getName() {
		return turn.getName();
	}
	
	@Override
	public String getDescription() {
		return turn.getDescription();
	}
	
	@Override
	public Pict getIcon() {
		return turn.getIcon();
	}

	@Override
	public void setStatus(Status status) {
		turn.setStatus(status);
	}
	
	@Override
	public MessageList getMessageList() {
		// Returns the pending list, not messages. The two can be the same object when the source
		// session was made by create.
		return pendingMessages;
	}
	
	@Override
	public Entity getSummary() {
		// The summary is the GameInfo held by the turn data.
		return this.getInfo();
	}

}
