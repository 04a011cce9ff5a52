package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.a.e.layout.HorizontalAlignment;
import com.elvovex.lib.a.e.layout.VerticalAlignment;

/**
 * A base component visible to the user. Shows new notifications and allows
 * the user to open a notifications panel.
 */
public abstract class NotificationPanelBase extends ViewHost {

	
	/** Factory to create an instance of this class. */
	public static final ViewKey FACTORY = new NotificationPanelFactory();

	
	//
	// constructor
	//
	
	protected NotificationPanelBase(ViewCache env) {
		// Passes the view cache up so subclasses can resolve other components.
		super(env);
	}
	

	//
	// settings
	//
	
	/** Sets the label/header component. */
	public abstract void setHeader(Component header);
	
	/** Sets the padding around the other components. */
	public abstract void setPadding(HorizontalAlignment horizontal, int padding);
	
	/** Sets the spacing between the other components. */
	public abstract void setSpacing(VerticalAlignment vertical, int spacing);
	
	/** Sets the session/manager to use. */
	public abstract void setSession(Session session);
	
	/** Sets the panel account. */
	public abstract void setAccount(UserId account);
	
	
}
