/*
 * List of a user's topics whose layout is a UserListAdapter; the adapter reads the fields here on
 * every update to build, recycle and fill TopicView rows. Session and user id select the topic
 * cache, selectedUser marks the row shown disabled, and three collections hold loaded account
 * data, loaded avatars and ids still being fetched. Lookups here scan the current rows first and
 * fall back to the cache.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.OrderedObjectSet;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.mail.cache.TopicCache;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.UserId;

public class UserListView extends UserListViewBase {

	Session session;
	UserId userId;
	/**
	 * Topic whose row the adapter draws disabled.
	 */
	TopicId selectedUser;
	
	UserSelectionObserver listener;

	WeightedLinearLayout listView;
	
	/**
	 * Detached TopicView rows; the adapter takes from the end of this pool before creating new
	 * rows.
	 */
	ObjectList recycled = new ObjectList(64);
	
	/**
	 * Keyed by UserId; each value is a pair of account and permissions, filled by UserDataLoader.
	 */
	OrderedMap userEntries = new OrderedMap(256);
	/**
	 * Ids whose load has been requested but has not finished, so the adapter never requests the
	 * same id twice at once.
	 */
	OrderedObjectSet loadedIds = new OrderedObjectSet(64);
	
	/**
	 * Keyed by UserId; filled by UserDataLoader from the members result.
	 */
	OrderedMap userAvatars = new OrderedMap(128);

	public UserListView() {	
		this(Environment.DEFAULT);
	}

	public UserListView(ViewCache viewCache) {
		super(viewCache);
		listView = new UserListAdapter(this, 128);
	}
    
    @Override
    public Component getView() {
		return listView;
	}

	@Override
	public void setListener(UserSelectionObserver listener) {
		this.listener = listener;
	}

	@Override
	public String getUserName(TopicId topicKey) {
		if (topicKey != null) {
			// first search in the components...
			for (int i = 0; i < listView.getChildCount(); i++) {
				TopicView child = (TopicView)listView.getChild(i);
				if (child.getGroup() != null && topicKey.equals(child.getGroup().getTopicRef())) {
					return child.getTitle();
				}
			}

			// if still nothing found, check the cache
			if (session != null && userId != null) {
				// Reached only with both session and user id set; returns null if the cached topic
				// or its title is null.
				TopicCache cache = session.getManager().getLinks().getCacheFor(userId);
				DiscussionItem topic = cache.getTopic(topicKey);
				if (topic != null && topic.getTitle() != null) {
					return topic.getTitle();
				}
			}
		}

		// nothing found
		return null;
	}

	@Override
	public void setSession(Session session) {
		this.session = session;
	}

	@Override
	public void setUserId(UserId userId) {
		this.userId = userId;
		// A null user empties the list from the end, clearing each row and moving it to the pool;
		// loaded data in the maps is kept.
		if (userId == null) {
			// we have to clean up
			while (listView.getChildCount() > 0) {
				TopicView child = (TopicView)listView.getChild(listView.getChildCount() - 1);
				child.clearGroup();
				child.clearTopic();
				listView.removeChild(child);
				
				recycled.add(child);
			}
		}
	}

	@Override
	public TopicId getSelectedUser() {
		return selectedUser;
	}

	@Override
	public void setSelectedUser(TopicId selectedUserKey) {
		this.selectedUser = selectedUserKey;
	}

	@Override
	public int getSelectedIndex() {
		// Gives the y position of the selected row, or the list height when nothing is selected or
		// no row matches; a 600-high list with no match gives 600.
		if (selectedUser != null) {
			// go look for it...
			for (int childPosition = 0; childPosition < listView.getChildCount(); childPosition++) {
				TopicView child = (TopicView)listView.getChild(childPosition);
				if (child.getGroup() != null && selectedUser.equals(child.getGroup().getTopicRef())) {
					return child.getY();
				}
			}
		}
		return listView.getHeight();
	}

}
