package com.elvovex.lib.gear.app.nav.comm;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.chat.session.ChatControl;
import com.elvovex.lib.gear.director.single.PlayerSession;

/**
 * Holds the communication shown with the current game: the game (multiplayer only), the chat
 * listing and status text of each scope, whether names are resolved, and the header. Play states set it when their
 * scene is built and clear it when they stop. Written from the calls of StatePlay and PlayLayer.
 */
public final class CommNavigator {

	private final CommHeader header = new CommHeader();
	/** Status text by CommScope. */
	private final OrderedMap status = new OrderedMap(4);
	/** Chat listing by CommScope. */
	private final OrderedMap chats = new OrderedMap(4);
	/** Local chat (a single player game's) by CommScope. */
	private final OrderedMap localChats = new OrderedMap(4);
	/** Resolver of the account names of each scope's chat, by CommScope. */
	private final OrderedMap resolvers = new OrderedMap(4);

	private boolean resolving = false;
	private PlayerSession game = null;
	/** Counts the refreshes asked for, so a view can tell whether it shows the latest state. */
	private int revision = 0;

	public CommNavigator() {
		// one per app, held by the play registry
	}

	/**
	 * Whether account names are passed through the game's resolver.
	 */
	public synchronized void setResolving(boolean resolving) {
		this.resolving = resolving;
	}

	/**
	 * The game whose communication is shown, or null (a single player game shows none).
	 */
	public synchronized void setGame(PlayerSession game) {
		this.game = game;
	}

	/**
	 * Sets the status text shown for the scope (e.g. the game's hourglass).
	 */
	public synchronized void setStatus(CommScope scope, String text) {
		if (text != null) {
			status.put(scope, text);
		} else {
			status.remove(scope);
		}
	}

	/**
	 * Shows the chat listing for the scope (replacing the one shown before), its account names
	 * passed through the resolver.
	 */
	public synchronized void pushChat(CommScope scope, ItemCache chat, Resolver resolver) {
		chats.put(scope, chat);
		resolvers.put(scope, resolver);
	}

	/**
	 * Shows the local chat for the scope (replacing the one shown before), its account names
	 * passed through the resolver.
	 */
	public synchronized void pushLocalChat(CommScope scope, ChatControl chat, Resolver resolver) {
		localChats.put(scope, chat);
		resolvers.put(scope, resolver);
	}

	/**
	 * Removes what was shown for the scope.
	 */
	public synchronized void popComm(CommScope scope) {
		status.remove(scope);
		chats.remove(scope);
		localChats.remove(scope);
		resolvers.remove(scope);
		revision++;
	}

	/**
	 * Asks for the communication to be shown again after it changed: the chat listings shown are
	 * refreshed.
	 */
	public synchronized void refreshComm() {
		for (int i = 0; i < chats.size(); i++) {
			ItemCache chat = (ItemCache) chats.valueAt(i);
			if (chat != null) {
				chat.refresh(false);
			}
		}
		revision++;
	}

	public CommHeader getHeader() {
		return header;
	}

}
