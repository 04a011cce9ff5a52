/*
 * Abstract contract for the user topic list, registered under a shared FACTORY key whose factory
 * builds UserListView. Callers set the session, user id and observer, then read names, the
 * selection and the selected row's position.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public abstract class UserListViewBase extends ViewHost {

	/**
	 * Key that UserSelectorPanel resolves to obtain its list view.
	 */
	public static final ViewKey FACTORY = new UserListViewFactory();
	
	protected UserListViewBase(ViewCache viewCache) {
		super(viewCache);
	}

	public abstract void setListener(UserSelectionObserver listener);

	public abstract String getUserName(TopicId topicKey);

	public abstract void setSession(Session session);
	
	public abstract void setUserId(UserId userId);

	public abstract TopicId getSelectedUser();

	public abstract void setSelectedUser(TopicId selectedUserKey);

	public abstract int getSelectedIndex();

}
