package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewProvider;

/**
 * A UI view for showing the notifications of a user account.
 */
public class NotificationView extends ViewProvider {
	
   public NotificationView() {
	   // Resolves through the DelegatingView default cache, as NotificationView is not a
	   // DelegatingView itself.
	   this((NotificationsComponent)DelegatingView.DEFAULT.resolve(NotificationsComponent.FACTORY));
   }

	/**
	 * Create a view for the optional component.
	 */
	public NotificationView(NotificationsComponent library) {
		// Stores the component as the painter that getComponent casts back.
		super(library);
	}

	/**
	 * Returns the optional component that this view is based upon and delegates to.
	 */
	public NotificationsComponent getComponent() {
		// The cast holds because both constructors store a NotificationsComponent.
		return ((NotificationsComponent)super.getPainter());
	}

	/**
	 * Sets the session to use.
	 * 
	 * @param session The session object.
	 */
	public void setSession(Session session) {
		getComponent().setSession(session);
	}
	
	/**
	 * Sets the user account.
	 * 
	 * @param account The user account id.
	 */
	public void setAccount(UserId account) {
		getComponent().setAccount(account);
	}
	
	/**
	 * Paints through the component, the same object getComponent returns.
	 */
	@Override
	public Painter getPainter() {
		// Same object as getComponent, typed as the base painter.
		return getComponent();
	}
	
	
}
