package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.app.clipboard.TextPanelBase;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

/**
 * A panel which displays the list of notes.
 */
public class MessageList extends MessageComponent {

	
	
	/**
	 * Creates a note book panel.
	 */
	public MessageList() {
		// Uses the default environment as the view cache.
		this(Environment.DEFAULT);
	}

	/**
	 * Creates a note book panel.
	 */
	public MessageList(ViewCache env) {
		// The cache must be passed up before any field needing resolve is used.
		super(env);

		// the list of notes
	   messageList = new MessageListUpdater(this, 64);
	}
	
	//
	// the message listing window
	//
	
	// the user account
	UserId account;
	
   // the session and manager
   Session session;
	
	// the message text content
	WeightedLinearLayout messageList;
	
	// the none found label
	TextLabel emptyLabel = new TextLabel((TextPanelBase)resolve(TextPanelBase.FACTORY), Messages.translate("none[i18n]: none"));

	/**
	 * The updater layout is the visible view; it rebuilds itself from the note book while it
	 * handles mouse input.
	 */
	@Override
	public Component getView() {
		return messageList;
	}

	//
	// events
	//
	
	MessageHandler handler;
	/**
	 * Must be set before an item text is pressed, because MessageListListener calls it without a
	 * null check.
	 */
	@Override
	public void setHandler(MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void setSession(Session session) {
		this.session = session;
	}
	
	@Override
	public void setAccount(UserId account) {
		this.account = account;
	}
	
	
}
