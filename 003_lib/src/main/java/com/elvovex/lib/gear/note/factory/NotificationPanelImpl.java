package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.ValueField;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;

/**
 * A UI panel showing the count of new notifications.
 */
public class NotificationPanelImpl extends NotificationPanelBase {

	
	/**
	 * Creates a component.
	 */
	public NotificationPanelImpl() {
		// Uses the default environment as the view cache.
		this(Environment.DEFAULT);
	}

	/**
	 * Creates a component.
	 */
	public NotificationPanelImpl(ViewCache env) {
		// The value field is created from a field set up after this call.
		super(env);
	}
	
	//
	// the notification counter field
	//
	
	// the header -> notifications panel
	private ValueField cursorUpdater = new NotificationPanelUpdater(this);

	/**
	 * The counter field is the visible view, with the header as its child.
	 */
	@Override
	public Component getView() {
		return cursorUpdater;
	}
	
	@Override
	public void setHeader(Component header) {
		// Replaces the field's single child.
		cursorUpdater.setChild(header);
	}
	
	@Override
	public void setPadding(HorizontalAlignment horizontal, int padding) {
		// The padding value goes to the field's setFont, with the side as given.
		cursorUpdater.setFont(horizontal, padding);
	}

	@Override
	public void setSpacing(VerticalAlignment vertical, int spacing) {
		// The spacing value goes to the field's setColor, with the side as given.
		cursorUpdater.setColor(vertical, spacing);
	}

	//
	// the session manager
	//

	Session session;
	
	//
	// user information
	//
	
	// user account
	UserId account;
	
	
	/**
	 * Read by the updater on each pass, so a change takes effect on the next one.
	 */
	@Override
	public void setSession(Session session) {
		this.session = session;
	}
	
	/**
	 * Read by the updater on each pass, so a change takes effect on the next one.
	 */
	@Override
	public void setAccount(UserId account) {
		this.account = account;
	}

	
}
