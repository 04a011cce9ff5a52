package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.buttons.Button;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.Messages;

/**
 * A simple notifications (notes/messages) UI panel.
 */
public class NotificationsPanel extends NotificationsComponent {
	
	// UI button
	private Button list;
	
	// the messages view
	private MessageView listener = new MessageView((MessageComponent)resolve(MessageComponent.FACTORY));
	
	/**
	 * Creates a UI panel.
	 */
	public NotificationsPanel() {
		// Uses the default environment as the view cache.
		this(Environment.DEFAULT);
	}
	
	/**
	 * Creates a UI panel.
	 */
	public NotificationsPanel(ViewCache env) {
		// Fields needing resolve are set up by the time this runs, so the message view already
		// exists.
		super(env);
		
		// listens to messages/notes
		listener.setListener(new NotificationsListener(this));

		// set up the list
		list = new Button(getContext().getLayoutMetrics(), Messages.translate("Notifications[i18n]: Notifications"));
		// 340 by 340 scrolling grid holding the message list with spacing 5, shown as the button
		// content.
		list.setLabel(UiFactory.newGrid(new ScrollView(getContext().getGestureDetector(), UiFactory.newSplitLeft(listener, 5)), 340, 340));
	}
	
	//
	// the session manager
	//

	Session session;
	
	//
	// implement
	//
	
	@Override
	public void paint(Widget surface, int width, int height) {
		// show/paint the buttons
		surface.draw(list);
	}
	
	//
	// events
	//
	
	@Override
	public void setSession(Session session) {
		// Kept here because NotificationsListener opens pressed texts through this session.
		this.session = session;
		listener.setSession(session);
	}
	
	@Override
	public void setAccount(UserId account) {
		// The account is only passed on, not kept.
		listener.setAccount(account);
	}
	
	
}
