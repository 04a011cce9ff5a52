/*
 * Builds the notice header: a NotificationPanel whose header is either a menu button or a labelled
 * handle. Both are wired to a ShowNotificationsAction that opens the notifications screen.
 * setLoading chooses the header and replaces any earlier one, making a new action on each call.
 * Session and account are kept here for that action and are also passed on to the panel.
 */
package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.app.clipboard.MenuButton;
import com.elvovex.lib.app.clipboard.MenuButtonBase;
import com.elvovex.lib.app.clipboard.MenuButtonStyle;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;
import com.elvovex.lib.text.Messages;

/**
 * A simple notification UI panel.
 */
public class NoticeComponent extends NoticeComponentBase {
	
	
	/**
	 * Creates a UI panel.
	 */
	public NoticeComponent() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * Creates a UI panel.
	 */
	public NoticeComponent(ViewCache env) {
		// The panel field is declared further down, but its initializer still runs when super(env)
		// returns, so it is ready for the calls below.
		super(env);

		// panel with header
		panel.setPadding(HorizontalAlignment.LEFT, 6);
		panel.setSpacing(VerticalAlignment.TOP, 6);
	}
	
	// the panel for the header
	private NotificationPanel panel = new NotificationPanel((NotificationPanelBase)resolve(NotificationPanelBase.FACTORY));
	
	//
	// the session manager
	//

	Session session;
	
	//
	// display notice
	//
	
	@Override
	public Component getView() {
		return panel;
	}
	
	@Override
	public void setLoading(boolean loading) {
		// the action to perform
		ShowNotificationsAction action = new ShowNotificationsAction(this);
		
		// While loading, an info-style menu button is the header; its Action3 callback reaches the
		// action through CallbackAdapter.
		if (loading) {
			MenuButton menuButton = new MenuButton((MenuButtonBase)resolve(MenuButtonBase.FACTORY), MenuButtonStyle.INFO);
			menuButton.setAction(new CallbackAdapter(this, action));
			panel.setHeader(menuButton);
		} else {
			// Otherwise a translated Notifications handle is the header, and its start callback
			// goes through ForwardingAction.
			Handle handle = new Handle(getContext().getHandleView(), Messages.translate("Notifications[i18n]: Notifications"));
			handle.setListener(new ForwardingAction(this, action));
			panel.setHeader(handle);
		}
	}
	
	//
	// events
	//
	
	@Override
	public void setSession(Session session) {
		// ShowNotificationsAction reads session and account only when it runs, so the next click
		// sees any later change.
		this.session = session;
		panel.setSession(session);
	}
	
	//
	// application/user information
	//
	
	// user account
	UserId account;
	
	@Override
	public void setAccount(UserId account) {
		this.account = account;
		panel.setAccount(account);
	}
	
	
}
