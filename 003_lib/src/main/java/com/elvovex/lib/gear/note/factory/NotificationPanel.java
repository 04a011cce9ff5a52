package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;

/**
 * Serves as a view for a notifications panel.
 */
public class NotificationPanel extends DelegatingView {

	
	/**
	 * Create a notification bar view for the default panel.
	 */
	public NotificationPanel() {
		// Default panel resolved through the shared cache, with no header.
		this((NotificationPanelBase)DEFAULT.resolve(NotificationPanelBase.FACTORY));
	}

	/**
	 * Create a notification bar view for an optional panel.
	 */
	public NotificationPanel(NotificationPanelBase panel, Component header) {
		// The panel must be stored first, as setHeader reads it back through getPanel.
		super(panel);
		
		// set up panel
		setHeader(header);
	}

	/**
	 * Create a notification bar view for an optional panel.
	 */
	public NotificationPanel(NotificationPanelBase panel) {
		// A null header is passed straight through to the panel.
		this(panel, null);
	}

	
	/**
	 * Returns the optional component that this view is based upon and delegates to.
	 */
	public NotificationPanelBase getPanel() {
		// The cast holds because every constructor stores a NotificationPanelBase.
		return ((NotificationPanelBase)super.getContext());
	}
	
	/**
	 * Sets the label/header component.
	 */
	public void setHeader(Component header) {
		// Replaces any header set before.
		getPanel().setHeader(header);
	}

	/**
	 * Sets the horizontal padding.
	 */
	public void setPadding(HorizontalAlignment horizontal, int padding) {
		// Passed through unchanged to the panel.
		getPanel().setPadding(horizontal, padding);
	}
	
	/**
	 * Sets the header to list vertical spacing.
	 */
	public void setSpacing(VerticalAlignment vertical, int spacing) {
		// Passed through unchanged to the panel.
		getPanel().setSpacing(vertical, spacing);
	}
	
	/**
	 * Sets the session to use.
	 * 
	 * @param session The session object.
	 */
	public void setSession(Session session) {
		// Without a session the panel's counter never refreshes.
		getPanel().setSession(session);
	}
	
	/**
	 * Sets the user account.
	 * 
	 * @param account The user account id.
	 */
	public void setAccount(UserId account) {
		// Without an account the panel's counter never refreshes.
		getPanel().setAccount(account);
	}

	/**
	 * Same object as getPanel, typed as the base host.
	 */
	@Override
	public ViewHost getContext() {
		return getPanel();
	}


}
