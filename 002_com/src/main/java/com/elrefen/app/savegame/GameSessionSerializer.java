/*
 * Writes a GameSession as a version marker followed by game, report, accounts and both message
 * lists, and reads them back in that order into a new session. The game and report are captured
 * together under the session's lock when writing and installed together under it when reading. A
 * concurrent setGame or setReport therefore cannot split the pair. After reading, each account's
 * settings are replaced with the result of PlayerAgents.get. The version argument is not
 * consulted.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.core.game.diplomacy.report.Report;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.gear.game.setup.player.PlayerAgents;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountList;

/**
 * Serialization of a game session.
 */
final class GameSessionSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeSession(DataWriter stream, GameSession session) {
		// version
		stream.writeCount(1);
		
		// synchronize
		final Game2 game;
		// The pair is copied into locals so the lock can be released before serialization starts.
		// The writes below therefore do not block setGame or setReport.
		final Report report;
		synchronized (session.lock) {
			game = session.game;
			report = session.report;
		}

		// serialize the data
		Game2.serializer.write(stream, game);
		Report.serializer.write(stream, report);
		
		AccountList.SERIALIZER.write(stream, session.accounts);
		
		// messages
		MessageList.SERIALIZER.write(stream, session.messages);
		// This is written even when it is the same list object as messages, which is the case
		// right after create.
		MessageList.SERIALIZER.write(stream, session.pendingMessages);
	}

	protected GameSession readSession(StructuredReader stream, int version) throws LocalizedException {
		GameSession session = new GameSession();
		Game2 game = (Game2)Game2.serializer.read(stream);
		Report report = (Report)Report.serializer.read(stream);
		
		// assigned together under the lock
		synchronized (session.lock) {
			session.game = game;
			session.report = report;
		}
		
		session.accounts = (AccountList)AccountList.SERIALIZER.read(stream);
		
		// restore the player agents of the accounts
		for(int i = 0; i < session.accounts.size(); i++) {
			Account account = (Account)session.accounts.get(i);
			// Each account's stored settings are swapped for what PlayerAgents.get returns for
			// them, in account order.
			account.setSettings(PlayerAgents.get(account.getSettings()));
		}

		session.messages = (MessageList)MessageList.SERIALIZER.read(stream);
		session.pendingMessages = (MessageList)MessageList.SERIALIZER.read(stream);
		
		return session;
	}

	@Override
	protected Object readValue(StructuredReader in, int version) throws LocalizedException {
		return readSession(in, version);
	}

	@Override
	protected void writeValue(DataWriter out, Object object) {
		writeSession(out, (GameSession)object);
	}

}
