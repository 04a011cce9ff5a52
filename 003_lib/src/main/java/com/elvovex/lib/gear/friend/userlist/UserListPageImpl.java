/*
 * Concrete user-list page that holds all state shared by UserListLoader, the load callbacks and
 * UserComparator: active and pooled rows, loaded account pairs and team labels, in-flight user ids
 * and per-selected-user load flags. Its view is the UserListLoader, which does the work on each
 * tick. setSelectedUser only swaps the status text and moves every row back to the pool.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.clipboard.TextLabel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.account.UserId;

public class UserListPageImpl extends UserListPage {

	final ChildOrder comparator = new UserComparator(this);
	
	final TextLabel statusMessage;
	final WeightedLinearLayout userList;
	final ObjectList activeItems = new ObjectList(128);
	final ObjectList pooledItems = new ObjectList(64);
	/**
	 * Keyed by friend UserId and holding the account/permissions Pair; setSelectedUser does not
	 * clear it.
	 */
	final OrderedMap userEntries = new OrderedMap(256);
	final OrderedObjectSet loadingUsers = new OrderedObjectSet(64);
	/**
	 * Keyed by selected user: a key means the batched load was started, and true means it
	 * succeeded.
	 */
	final OrderedMap loadStates = new OrderedMap(4);
	final OrderedMap userLabels = new OrderedMap(256);
	
	Session session;
	UserId selectedUser;
	UserSelectionListener selectionListener;

	public UserListPageImpl() {
		this(Environment.DEFAULT);
	}

	public UserListPageImpl(ViewCache resolver) {
		super(resolver);

		this.statusMessage = new TextLabel();
		this.userList = new UserListLoader(this, 128);
	}

	@Override
	public Component getView() {
		
		return userList;
		
	}

	@Override
	public void setSelectionListener(UserSelectionListener listener) {
		this.selectionListener = listener;
	}
	
	@Override
	public void setSession(Session session) {
		this.session = session;
	}
	
	@Override
	public void setSelectedUser(UserId user) {
		// Reference comparison: only a different UserId object triggers the reset, and passing the
		// same object again leaves the rows untouched.
		if (user != selectedUser) {
			selectedUser = user;
			
			// When user equals Permissions.crewLeave, the empty-list text differs.
			if (Permissions.crewLeave.equals(user)) {
				statusMessage.setText(Messages.translate("nosuspects[i18n]: no suspects"));
			} else {
				statusMessage.setText(Messages.translate("nofriends[i18n]: no friends"));
			}
			
			// reset/refresh user list
			userList.removeChild(statusMessage);
			// Every row is cleared and pooled; the loader rebuilds rows on its next update.
			while (activeItems.size() > 0) {
				PeoplePanel item = (PeoplePanel)activeItems.get(activeItems.size()-1);
				item.clearConnection();
				item.clearUser();
				userList.removeChild(item);
				activeItems.remove(item);
				pooledItems.add(item);
			}
		}
	}
	
}
