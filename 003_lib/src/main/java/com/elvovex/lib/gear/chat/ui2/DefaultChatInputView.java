/*
 * Lays out a scrolling ChatPanelController above a multi-line editor. Text from the panel goes
 * through InputForwarder to submitListener. The editor's trigger runs SendAction, which sends into
 * the FolderCache held in selection. Session and connection are kept here and also passed on to
 * the panel controller.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.MultiLineEdit;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.advice.InputStyleDef;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.mail.cache.FolderCache;
import com.elvovex.lib.gear.daemon.Session;

public class DefaultChatInputView extends ChatInputView {

	private WeightedLinearLayout view;

	private ChatPanelController controller;

	private ScrollView ticker;
	MultiLineEdit editor;
	
	private Session session;
	private UserId connection;
	/**
	 * Room that SendAction sends into; while null, triggers send nothing.
	 */
	FolderCache selection;

	/**
	 * InputForwarder calls this without a null check, so it must be set before the panel emits
	 * text; ChatInputController sets it in its constructor.
	 */
	SubmitListener submitListener;
	
	public DefaultChatInputView() {
		this(Environment.DEFAULT);
	}
	
	public DefaultChatInputView(ViewCache context) {
		super(context);
		view = UiFactory.newVerticalStripSized(4);
		controller = new ChatPanelController((ChatPanel)resolve(ChatPanel.TYPE));
		controller.setListener(new InputForwarder(this));
		ticker = new ScrollView(getContext().getGestureDetector(), controller);
		view.addWeighted(ticker);
		InputStyleDef style = new InputStyleDef(com.elvovex.lib.pipeline.ViewFactory.getInstance());
		style.resetLayout();
		editor = new MultiLineEdit(style);
		editor.setPlaceholder(Messages.translate("Typehere[i18n]: Type here")+"...");
		editor.setListener(new SendAction(this));
		view.addChild(UiFactory.newSpacerSized(1073741824, UiFactory.newRelativeHeight(editor, 40)));
	}

	@Override
	public Component getView() {
		return view;
	}
	
	@Override
	public void setSubmitListener(SubmitListener listener) {
		this.submitListener = listener;
	}

	@Override
	public void resolve(Session session) {
		this.session = session;
		controller.setSession(session);
	}
	
	@Override
	public void setConnection(UserId connection) {
		this.connection = connection;
		controller.setConnection(connection);
	}
	
	@Override
	public TopicId getSelection() {
		return controller.getSelection();
	}
	
	/**
	 * Turns the topic into a room through the session's link cache for the current connection, so
	 * resolve and setConnection must be called first. With no session, manager or links, or with a
	 * null topic, the room is cleared. Either way the ticker is then scrolled to its end.
	 */
	@Override
	public void setSelection(TopicId topic) {
		if (topic != null) {
			if ((session != null) && (session.getManager() != null) && (session.getManager().getLinks() != null)) {
				selection = session.getManager().getLinks().getCacheFor(connection).getTopicView(topic);
				
			} else {
				selection = null;
			}
		} else {
			selection = null;
		}
		controller.setRoom(selection);
		ticker.scrollToEnd();
	}
	
}
