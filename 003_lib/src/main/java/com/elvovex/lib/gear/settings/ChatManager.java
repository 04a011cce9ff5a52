package com.elvovex.lib.gear.settings;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.chat.ui.ChatPanel;
import com.elvovex.lib.gear.chat.ui2.ChatPanelController;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.buttons.Button;

/**
 * Keeps the one chat window of the app: the session's lobby chat, or the private chat with a peer.
 * Opening a chat closes the window that is open and shows a new one; closeChat closes it. Written
 * from its callers: the settings and avatar buttons, user links and the places that leave the
 * lobby (game start, cache reset, account changes).
 */
public final class ChatManager {

	/** The open chat window, null while none is shown. */
	private static Button window;

	private ChatManager() {
		// static only
	}

	/**
	 * Opens the chat of the given access level. The lobby chat has no levels of its own to select,
	 * so this shows it like openDefault.
	 */
	public static void openType(PeerLevel type) {
		openLobby();
	}

	/**
	 * Opens the default chat (the lobby); the games-locked flag of the caller does not change it.
	 */
	public static void openDefault(boolean locked) {
		openLobby();
	}

	/**
	 * Opens the private chat of the user with the peer (the peer is the chat's connection).
	 */
	public static synchronized void openPeer(UserId user, UserId peer) {
		if ((user != null) && (peer != null) && !user.equals(peer)) {
			closeChat();
			ChatPanelController chat = new ChatPanelController();
			chat.setSession(GameClient.getGame());
			chat.setConnection(peer);
			window = new Button(Messages.translate("Chat[i18n]: Chat"), chat, null);
			UiFactory.getCurrent().draw(window);
		}
	}

	/**
	 * Closes the open chat window, if any.
	 */
	public static synchronized void closeChat() {
		if (window != null) {
			window.close();
			window = null;
		}
	}

	private static synchronized void openLobby() {
		closeChat();
		Session session = GameClient.getGame();
		ChatPanel chat = new ChatPanel(session.getManager().getHost().getLobby().getState());
		window = new Button(Messages.translate("Lobby[i18n]: Lobby"), chat, null);
		UiFactory.getCurrent().draw(window);
	}

}
