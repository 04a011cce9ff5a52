package com.elvovex.lib.gear.note.factory;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * A UI view for showing the number of new notifications for a user account.
 */
public class NoticeView extends DelegatingView {

	
	/**
	 * Create a view for the optional component.
	 */
	public NoticeView(NoticeComponentBase library, boolean loading) {
		// The component must be given to the superclass first, since getComponent and getContext
		// read it back from there.
		super(library);
		// Picks the header form before the view is shown: true gives a menu button, false gives a
		// titled handle.
		library.setLoading(loading);
	}

	/**
	 * Returns the optional component that this view is based upon and delegates to.
	 */
	public NoticeComponentBase getComponent() {
		// The cast holds because the only constructor stores a NoticeComponentBase.
		return ((NoticeComponentBase)super.getContext());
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
	 * Returns the same component as getComponent, so callers of the base type also reach the
	 * notice component.
	 */
	@Override
	public ViewHost getContext() {
		return getComponent();
	}

	
}
