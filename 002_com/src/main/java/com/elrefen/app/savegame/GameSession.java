/*
 * Holds one running game: the game itself, an optional report, the accounts taking part and two
 * message lists. createSession copies a game, sets every nation to normal AI control and gives the
 * last playable nation to a single numbered human account. It then calls create, which checks the
 * account count, makes sure a clock exists and fills the fields. The game and report are read and
 * written under the lock object, which GameSessionSerializer also takes to handle the pair
 * together. The accounts and message lists are not guarded by it.
 */
package com.elrefen.app.savegame;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.core.game.diplomacy.report.Report;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.base.messaging.list.MessageList;
import com.elvovex.lib.base.util.data.Clock;
import com.elrefen.app.diplomacy.Session;
import com.elvovex.lib.gear.game.session.SessionState;
import com.elvovex.lib.gear.game.setup.player.AiLevel;
import com.elvovex.lib.gear.game.setup.player.HumanPlayer;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountList;
import com.elvovex.lib.gear.account.ObjectId;

/**
 * A game session.
 */
public final class GameSession implements Session {
	
	public final static ObjectCodec SERIALIZER = new GameSessionSerializer();
	
	volatile Game2 game;
	volatile Report report;
	AccountList accounts;
	MessageList messages;
	MessageList pendingMessages;
	final Object lock = new Object();
	
	GameSession() {
	}
	
	/**
	 * Requires at least one nation whose isPlayable returns true, since owner stays null
	 * otherwise. Every change below is made to the copy, not to the argument.
	 */
	public static GameSession createSession(Game2 game) {
		// create copy
		Game2 copy = (Game2)Game2.serializer.copy(game);

		// determine players
		Nation owner = null;
		// The only account is human player number 0, so the list built here always holds exactly
		// one entry.
		Account actor = HumanPlayer.createNumbered(0);
		AccountList accounts = new AccountList(1);
		accounts.add(actor);
		for (int i = 0; i < copy.getNationCount(); i++) {
			Nation nation = copy.getNation(i);

			// set attributes
			nation.setController(AiLevel.NORMAL.getObjectId());
			// Owner and key are cleared on every nation, so no nation keeps an owner from the
			// source game.
			nation.setOwner((ObjectId)null);
			nation.setKey((byte[])null);

			// pick last as player
			if (nation.isPlayable(copy)) {
				// owner is overwritten on each match, so the last playable nation wins. For
				// example, with nations 0 to 3 where 1 and 3 are playable, nation 3 is picked.
				owner = nation;
			}
		}
		
		// and assign to owner
		owner.setController(actor.getAccountId());
		
		// With one account, the size check in create passes whenever the copy has at least one
		// nation, which a non-null owner already guarantees.
		return create(copy, accounts);
	}

	public static GameSession create(Game2 game, AccountList accounts) {
		// Equal counts are allowed. For example, 3 accounts with 2 nations throws, while 2
		// accounts with 2 nations does not.
		if (accounts.size() > game.getNationCount())
			throw new RuntimeException("More accounts than actors.");
		
		// create and set
		GameSession session = new GameSession();
		
		// if not set, init clock
		if (game.getSettings().getClock() == null) {
			// The clock is stored on the passed game's settings, so the caller's game is changed,
			// not a copy.
			game.getSettings().setClock(Clock.create());
		}
		
		// assign values
		synchronized (session.lock) {
			session.game = game;
			session.report = null;
		}
		
		session.accounts = accounts;
		session.messages = MessageList.create();
		// pendingMessages starts as the very same list object as messages. Anything added through
		// one is visible through the other until setPendingMessages replaces it.
		session.pendingMessages = session.messages;
		return session;
	}

	public Game2 getGame() {
		synchronized (lock) {
			return game;
		}
	}
	
	public void setGame(Game2 game) {
		synchronized (lock) {
			this.game = game;
		}
	}

	@Override
	public ObjectId getAccountId(int index) {
		// The index is the position in the accounts list, from 0 up to getAccountCount minus 1.
		return ((Account)accounts.get(index)).getAccountId();
	}
	
	@Override
	public int getAccountCount() {
		return (int)accounts.size();
	}

	@Override
	public Account findActor(ObjectId id) {
		return (Account)accounts.find(id);
	}
	
	public boolean hasReport() {
		synchronized (lock) {
			return report != null;
		}
	}
	
	public Report getReport() {
		synchronized (lock) {
			return report;
		}
	}

	public void setReport(Report report) {
		synchronized (lock) {
			this.report = report;
		}
	}
	
	@Override
	public void setPendingMessages(MessageList messages) {
		// Unlike game and report, this assignment is not taken under the lock.
		this.pendingMessages = messages;
	}
	
	@Override
	public SessionState getState() {
		// The game itself serves as the session state, obtained under the lock through getGame.
		return getGame();
	}

}
