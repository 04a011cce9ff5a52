/*
 * Container of the list's rows that keeps them in step with the owner's clan team cache on every
 * update. Each pass it refreshes the cache if stale, starts one bulk account fetch per owner and
 * resizes the row set using pooled rows. It then binds each row to its cache entry and shows
 * either cached account data or starts a single load. Loaded data arrives through the callbacks,
 * which fill rowCache and clear pendingUsers, and the next pass shows it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.gear.b.h.cache.DataCache;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.ui.styles.Visibility;

class UserListRefreshTask extends VerticalBox {

	final UserListPresenter owner;
	
	UserListRefreshTask(UserListPresenter owner, int size) {
		super(size);
		
		this.owner = owner;
	}
	
	/**
	 * Children update first, then the rows are rebound. Nothing happens until the session, the
	 * owner and the manager are all set.
	 */
	@Override
	public void update(Clock c1) {
		//let children handle events
		super.update(c1);
		
		//refresh ui upkeeper
		if (owner.group != null && owner.user != null && owner.group.getManager() != null) {

			//CACHE
			DataCache cache = owner.group.getManager().getHost().getClanTeam(owner.user);
			
			cache.refreshIfStale(false);
			
			//LOAD USER(S)
			
			if (!owner.loadedFlags.containsKey(owner.user)) {
				// FALSE is stored at once so later passes skip this block while the fetch is
				// running.
				owner.loadedFlags.put(owner.user, Boolean.FALSE);
				
				//load all users at once...
				UserId requested = owner.user;
				// Ids are taken from each entry's second user, the same id the rows use. All of
				// them are marked pending so that no single load duplicates the bulk fetch.
				UserId[] users = new UserId[(int)cache.getEntryCount()];
				for (int i = 0; i < cache.getEntryCount(); i++) {
					UserId user = cache.getEntry(i).getSecondUser();
					
					users[i] = user;
					owner.pendingUsers.add(user);
				}
				owner.group.getManager().getGames().fetchAll(new UserListLoadCallback(this, requested, users), users);
			}
			
			//UI
			final int count = (int)cache.getEntryCount();
			// Example: with 3 entries and 5 rows, the last 2 rows are pooled. With 0 entries, the
			// rows are swapped for the placeholder instead.
			if (count > 0) {

				// The placeholder is removed before children are counted, so only rows are counted
				// and cast.
				if (owner.listLayout.getParent() != null) {
					owner.listView.removeChild(owner.listLayout);	
				}
				
				// Rows are trimmed from the end. Each one is unbound and cleared, then added to
				// the pool.
				while (count < owner.listView.getChildCount()) {
					UserRowView row = (UserRowView)owner.listView.getChild(owner.listView.getChildCount() - 1);
					row.clear();
					row.clearInfo();
					owner.listView.removeChild(row);
					owner.userSet.add(row);
				}
				// Pooled rows keep the group and listener they were given when first built, so
				// only new rows need configuring.
				while (count > owner.listView.getChildCount()) {
					UserRowView row;
					// The pooled row is reused and taken out of the pool.
					if (owner.userSet.size() > 0) {
						row = (UserRowView)owner.userSet.get(owner.userSet.size() - 1);
						owner.userSet.remove(owner.userSet.size() - 1);
					} else {
						// add new row
						row = new UserRowView((UserPresenter)owner.resolve(UserPresenter.descriptor));
						row.setGroup(owner.group.getManager().getHost());
						row.setListener(new UserListDecisionHandler(this));
					}
					owner.listView.addChild(row);
				}
				
				TeamMember member = owner.group.getManager().getHost().findClan(owner.user);
				// The edit button shows only when the owner's team membership has an admin-level
				// kind, and stays hidden when there is no membership record. setUser applies this
				// only when a row's pair changes.
				final boolean admin = member != null ? Role.ADMIN.includes(member.getKind()) : false;
				
				for (int i = 0; i < count; i++) {
					
					//get user and info to show:
					UserPairInfo pair = cache.getEntry(i);
					
					// Row i shows cache entry i; the resize above makes the row count equal the
					// entry count.
					UserRowView row = (UserRowView)owner.listView.getChild(i);
					
					// VIEW: update ...
					row.setUser(pair, admin);
					
					// ... user
					UserId rowUser = pair.getSecondUser();
					
					// ... info
					Pair entry = (Pair)owner.rowCache.get(rowUser);
					// Cached data is shown if present. Otherwise the row is cleared and a single
					// load starts unless one is already pending, so each id has at most one
					// request outstanding.
					if (entry != null) {
						row.setInfo((Account)entry.getFirst(), (Permissions)entry.getSecond());
					} else {
						row.clearInfo();
						//load info:
						if (!owner.pendingUsers.contains(rowUser)) {
							owner.pendingUsers.add(rowUser);
							owner.group.getManager().getHost().getMember(new UserLoadCallback(this, rowUser), rowUser);
						}
					}
	
					row.setVisibility(Visibility.VISIBLE);
					
				}
			} else if (owner.listLayout.getParent() == null) {
				//remove existing
				while (count < owner.listView.getChildCount()) {
					// This branch runs only while the placeholder is absent, so the rows are
					// pooled and the placeholder added once each time the list becomes empty.
					UserRowView row = (UserRowView)owner.listView.getChild(owner.listView.getChildCount() - 1);
					row.clear();
					row.clearInfo();
					owner.listView.removeChild(row);
					owner.userSet.add(row);
				}
				
				//add label
				owner.listView.addWeighted(owner.listLayout);
			}
		}
	
	}

}
