/*
 * Vertical list box that drives the user-list page on every update tick. It refreshes the selected
 * user's friend cache and, the first time that user is seen, starts one batched load of all
 * friends' accounts and team labels. It then grows or shrinks the PeoplePanel rows to match the
 * cache size and fills each row. Rows move between page.activeItems and page.pooledItems instead
 * of being discarded. A friend whose account is still missing gets a single-user fetch unless it
 * is already in page.loadingUsers, and an empty cache swaps the rows for the status message.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.friends.FriendEntry;
import com.elvovex.lib.gear.bond.cache.FriendCache;
import com.elvovex.lib.gear.product.editor.ProductLoader;

class UserListLoader extends VerticalBox {

	final UserListPageImpl page;
	
	UserListLoader(UserListPageImpl page, int size) {
		super(size);
		
		this.page = page;
	}

	@Override
	public void update(Clock timer) {
		super.update(timer);
		
		// Nothing happens until the page has a session with a manager and a selected user.
		if (page.session != null && page.selectedUser != null && page.session.getManager() != null) {
			FriendCache friendCache = page.session.getManager().getAds().getCacheFor(page.selectedUser);
			friendCache.refresh(false);
			
			// A key here means a batch was already started for this selected user, whatever its
			// value.
			if (!page.loadStates.containsKey(page.selectedUser)) {
				page.loadStates.put(page.selectedUser, false);
				final UserId selectedUser = page.selectedUser;

				// load new data
				final UserId[] users = new UserId[(int)friendCache.size()];
				// Each friend is marked as loading before the batch is sent, so the per-user
				// fallback below does not fetch the same users again while the batch is pending.
				for (int i = 0; i < friendCache.size(); i++) {
					FriendEntry entry = friendCache.getEntry(i);
					final UserId user = entry.getUser();
					users[i] = user;
					page.loadingUsers.add(user);
				}

				SettableHolder userEntries = new SettableHolder();
				SettableHolder userLabels = new SettableHolder();
				// One RootLoader tracks both requests, and its done callback handles the two
				// results together.
				RootLoader loader = RootLoader.create();
				page.session.getManager().getGames().fetchAll(loader.createTracker(userEntries), users);
				page.session.getManager().getGames().requestList(loader.createTracker(userLabels), new KeyList(users));
				loader.attachDoneCallback(new UserListLoadCallback(this, userEntries, userLabels, selectedUser, users));
			}
			
			int num = (int)friendCache.size();
			if (num > 0) {
				// remove status message
				if (page.statusMessage.getParent() != null) {
					page.userList.removeChild(page.statusMessage);
				}
				
				// shrink?
				while (num < page.activeItems.size()) {
					// Removes rows from the end: with 5 active rows and 3 friends, the last two
					// rows are cleared, detached and moved to the pool.
					PeoplePanel item = (PeoplePanel)page.activeItems.get(page.activeItems.size()-1);
					item.clearConnection();
					item.clearUser();
					page.userList.removeChild(item);
					page.activeItems.remove(item);
					page.pooledItems.add(item);
				}
				
				// grow?
				while (num > page.activeItems.size()) {
					PeoplePanel item;
					// Reuses the most recently pooled row first; only a newly built row is given
					// host settings and an action listener.
					if (page.pooledItems.size() > 0) {
						item = (PeoplePanel)page.pooledItems.removeAt(page.pooledItems.size()-1);
					} else {
						item = new PeoplePanel((UserListController)page.resolve(UserListController.FACTORY));
						item.setSettings(page.session.getManager().getHost());
						item.setListener(new UserActionsImpl(this));
					}
					page.userList.addChild(item);
					page.activeItems.add(item);
				}
				
				// set data on items
				for (int i = 0; i < num; i++) {
					FriendEntry entry = friendCache.getEntry(i);
					// set new data
					PeoplePanel item = (PeoplePanel)page.activeItems.get(i);
					// Row i shows cache entry i; the final on-screen order comes from the
					// comparator set after this loop.
					item.setEntries(entry, ProductLoader.canPurchase(page.session, page.selectedUser));
					// set user?
					UserId user = entry.getUser();
					// A row gets account data only after a callback has stored it in userEntries;
					// team is null when no label was loaded for the user.
					Pair priviledges = (Pair)page.userEntries.get(user);
					if (priviledges != null) {
						UserId team = (UserId)page.userLabels.get(user);
						item.setUser((Account)priviledges.getFirst(), (Permissions)priviledges.getSecond(), team);
					} else {
						item.clearUser();
						// The loadingUsers check stops this from firing on every tick while a
						// batched or single fetch for the user is still pending.
						if (!page.loadingUsers.contains(user)) {
							// not loading? start loading the user
							page.loadingUsers.add(user);
							SettableHolder singleUserEntry = new SettableHolder();
							SettableHolder singleUserLabels = new SettableHolder();
							RootLoader loader = RootLoader.create();
							page.session.getManager().getTransport().fetch(loader.createTracker(singleUserEntry), user);
							page.session.getManager().getGames().request(loader.createTracker(singleUserLabels), user);
							loader.attachDoneCallback(new UserLoadCallback(this, user, singleUserEntry, singleUserLabels));
						}
					}
					item.setVisibility(Visibility.VISIBLE);
				}
				
				// set comparator on linear layout
				page.userList.setChildOrder(page.comparator);
			} else {
				// add status message
				if (page.statusMessage.getParent() == null) {
					// reset user list
					while (num < page.activeItems.size()) {
						// num is zero here, so every active row is cleared and pooled before the
						// status message is shown.
						PeoplePanel item = (PeoplePanel)page.activeItems.get(page.activeItems.size()-1);
						item.clearConnection();
						item.clearUser();
						page.userList.removeChild(item);
						page.activeItems.remove(item);
						page.pooledItems.add(item);
					}
					page.userList.addWeighted(page.statusMessage);
				}
			}
		}
	}
	
}
