/*
 * Holds the state of the user list: the current session and owner user, the row container, a pool
 * of detached rows, a cache of loaded account pairs and the ids with a load in flight.
 * UserListRefreshTask, which is also the container, reads and edits this state on every update.
 * setUser empties the list when the owner changes.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

public class UserListPresenter extends UserListPresenterBase {

	Session group;
	UserId user;

	WeightedLinearLayout listView;
	
	/**
	 * Placeholder shown in place of rows when the cache has no entries.
	 */
	Component listLayout;
	
	/**
	 * Pool of detached UserRowView objects, reused before any new row is built.
	 */
	ObjectList userSet = new ObjectList(64);
	/**
	 * Maps each UserId to a Pair of Account and Permissions. It is kept when the owner changes.
	 */
	OrderedMap rowCache = new OrderedMap(256);
	/**
	 * Ids with a single or bulk load in flight, used to prevent repeat requests on every update.
	 */
	OrderedObjectSet pendingUsers = new OrderedObjectSet(64);
	
	/**
	 * Maps an owner user to a Boolean. An owner has an entry once a bulk fetch has started for it.
	 */
	OrderedMap loadedFlags = new OrderedMap(4);
	
	UserSelectionListener listener;
	
	public UserListPresenter() {
		this(Environment.DEFAULT);
	}
	
	public UserListPresenter(ViewCache cache) {
		super(cache);
		
		this.listLayout = UiFactory.newCanvas();

		this.listView = new UserListRefreshTask(this, 128);
	}
	
	@Override
	public Component getView() {
		return listView;
	}

	@Override
	public void setListener(UserSelectionListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setGroup(Session group) {
		this.group = group;
	}

	@Override
	public void setUser(UserId user) {
		if (user != this.user) {
			this.user = user;
			
			// The placeholder is removed first so that every remaining child can be cast to
			// UserRowView.
			listView.removeChild(listLayout);
			//clean up:
			while (listView.getChildCount() > 0) {
				UserRowView row = (UserRowView)listView.getChild(listView.getChildCount() - 1);
				row.clear();
				row.clearInfo();
				listView.removeChild(row);
				this.userSet.add(row);
			}
			
		}
		
	}

}
