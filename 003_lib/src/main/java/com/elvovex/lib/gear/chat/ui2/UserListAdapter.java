package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.mail.cache.TopicCache;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;

/**
 * Vertical box that, on every update, matches its row count to the topic cache and asks for author
 * data it lacks.
 */
class UserListAdapter extends VerticalBox {

	final UserListView owner;

	UserListAdapter(UserListView userListView, int estimatedChildCount) {
		super(estimatedChildCount);
		owner = userListView;
	}
	
	@Override
	public void update(Clock window) {
		super.update(window);
		
		// Does nothing until a session, a manager and a user id are all present.
		if (owner.session != null && owner.userId != null && owner.session.getManager() != null) {
			// get cache
			TopicCache cache = owner.session.getManager().getLinks().getCacheFor(owner.userId);
			cache.refresh(false);
			
			// show all users
			int count = (int)cache.getTopicCount();
			// go through this list
			while (count < owner.listView.getChildCount()) {
				TopicView child = (TopicView)owner.listView.getChild(owner.listView.getChildCount() -1);
				child.clearGroup();
				child.clearTopic();
				owner.listView.removeChild(child);
				
				// store
				owner.recycled.add(child);
			}
			 
			// go through this list
			while (count > owner.listView.getChildCount()) {
				TopicView child;
				// The reused row is taken from the pool and removed from it.
				if (owner.recycled.size() > 0) {
					// reuse the child view
					child = (TopicView)owner.recycled.get(owner.recycled.size() - 1);
					owner.recycled.remove(owner.recycled.size() - 1);
				} else {
					// create new child
					child = new TopicView((TopicPresenter)owner.resolve(TopicPresenter.FACTORY));
					child.setFilter(owner.session.getManager().getHost());
					child.setListener(new UserEntryListener(this));
				}

				// attach the child
				owner.listView.addChild(child);
			}

			// track what we need to load from the DB
			ObjectList loadIds = null;
			
			// go through the relevant topics of this page...
			for (int i = 0; i < count; i++) {
				// The row index equals the cache index, so hidden topics still take a row. They
				// are set to INVISIBLE_GONE rather than removed.
				DiscussionItem topic = cache.getTopicAt(i);

				TopicView child = (TopicView)owner.listView.getChild(i);
				if (topic.isShownFlag()) {
					// we skip this (we still have to loop as we need to keep the indexes)
					child.clearGroup();
					child.clearTopic();
					child.setVisibility(Visibility.INVISIBLE_GONE);
				} else {
					// topic
					child.setGroup(topic);
					
					// if topic is selected...
					child.setDisabled(owner.selectedUser != null && owner.selectedUser.equals(topic.getTopicRef()));
	
					// user strings
					UserId userId = topic.getFirstNote().getUser();
					Pair data = (Pair)owner.userEntries.get(userId);
					// Cached data fills the row at once. Otherwise the row stays blank until a
					// later update after the load.
					if (data != null) {
						// load immediately
						child.setTopic((Account)data.getFirst(), (Permissions)data.getSecond(), (Account)owner.userAvatars.get(userId));
					} else {
						// not yet loaded... temporarily null
						child.clearTopic();
						
						// request data load
						if (!owner.loadedIds.contains(userId)) {
							owner.loadedIds.add(userId);
							
							if (loadIds == null) {
								// On the first load nothing is cached, so the list is sized for
								// every row, for example 30 slots for 30 topics. After that only a
								// few authors are expected to be missing.
								if (owner.userEntries.size() == 0) {
									// assume we need to load everything
									loadIds = new ObjectList(count);
								} else {
									// just assume some other are necessary
									loadIds = new ObjectList(4);
								}
							}
							loadIds.add(userId);
						}
					}
					
					// we got a visible item...
					child.setVisibility(Visibility.VISIBLE);
				}
			}
			
			// do we have anything to load?
			if (loadIds != null) {
				// Topic states and user records load together. UserDataLoader runs only after both
				// trackers finish.
				KeyList userIds = new KeyList(loadIds);
				
				// the topic results
				SettableHolder states = new SettableHolder();
				SettableHolder avatars = new SettableHolder();

				// run 'em
				RootLoader rootLoader = RootLoader.create();
				cache.getContext().fetchList(rootLoader.createTracker(states), userIds);
				cache.getContext().getHost().getMembers(rootLoader.createTracker(avatars), userIds);
				rootLoader.attachDoneCallback(new UserDataLoader(this, userIds, states, avatars));
			}
		} // if != null
	}
	
}
