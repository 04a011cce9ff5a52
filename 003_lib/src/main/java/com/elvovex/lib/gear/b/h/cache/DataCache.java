/*
 * Caches, for one owning user, a list of team members and a map of pairing entries fetched through
 * the wrapped UserManager. refreshIfStale checks timestamps to decide whether to call
 * loadWithCallback. That method queues callers under the lock and, for the first caller only,
 * starts two fetches, which LoadCallback merges back into members, entries and latestTime. The
 * role and removal methods only send requests; their result callbacks update the cache and reload
 * it. Most public methods check they run on the render thread.
 */
package com.elvovex.lib.gear.b.h.cache;

import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.account.TeamMember;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserPairInfo;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.locale.clock.CalendarTime;

public class DataCache extends DelegatingNetwork {

	/**
	 * Passed as the owning user in every service call, and set as the owner on members that
	 * SetRoleCallback builds locally.
	 */
	final UserId owner;

	/**
	 * Passed as the time argument of incremental loads, while full loads pass null instead;
	 * LoadCallback sets it from the newest item in the cache.
	 */
	CalendarTime latestTime = null;
	final ObjectList members = new ObjectList(128);
	final OrderedMap entries = new OrderedMap(128);

	long lastLoadTime;
	boolean loadFailed;
	long lastFullLoad;
	/**
	 * Held whenever pendingCallbacks is read or replaced, so only one caller can find it null and
	 * start a load.
	 */
	final Object lock = new Object();

	/** Non-null while a load is running. */
	ObjectList pendingCallbacks;

	DataCache(UserManager cache, UserId owner) {
		super(cache);
		this.owner = owner;
		// Long.MIN_VALUE makes the first staleness check report stale and the first load a full
		// refresh.
		this.lastLoadTime = Long.MIN_VALUE;
		this.loadFailed = false;
		this.lastFullLoad = Long.MIN_VALUE;
	}

	public UserManager getService() {
		return (UserManager)super.getNetwork();
	}

	public void refreshIfStale(boolean fullRefresh) {
		RenderThreadCheck.check();

		boolean confirmedStale;
		synchronized (lock) {
			if (pendingCallbacks != null) {
				confirmedStale = false;  // don't load, running already
			} else {
				// Example: an incremental check after a failed load waits 30000 + 60000 = 90000
				// ms, so the data counts as stale once lastLoadTime is more than 90 seconds old.
				long refreshMillis = fullRefresh ? 300000L : 30000L;  // true 5min, otherwise 30sec
				refreshMillis += loadFailed ? 60000L : 0;  // wait 1min longer after a failed load
				confirmedStale = lastLoadTime < (CalendarTime.nowMillis() - refreshMillis);
			}
		}

		if (confirmedStale) {
			loadWithCallback(VoidCallback.EMPTY);
		}
	}

	public void loadWithCallback(VoidCallback callback) {
		RenderThreadCheck.check();

		boolean willStart;
		synchronized (lock) {
			ObjectList tempCallbacks = pendingCallbacks;
			// Only the caller that finds no pending list starts a load; later callers join the
			// list and are notified when that load ends.
			willStart = tempCallbacks == null;
			if (willStart) {
				tempCallbacks = new ObjectList(2);
			}
			tempCallbacks.add(callback);
			pendingCallbacks = tempCallbacks;
		}

		// start loading
		if (willStart) {
			// force 100% refresh every half hour
			boolean fullRefresh = lastFullLoad < (CalendarTime.nowMillis() - 1800000L);  // 30min

			SettableHolder fetchedMembers = new SettableHolder();
			SettableHolder fetchedEntries = new SettableHolder();

			// start fetching
			RootLoader tasks = RootLoader.create();

			// Each fetch writes into its own holder through a tracker of the same RootLoader, and
			// LoadCallback, attached as its done callback, reads both holders.
			getService().loadMemberRange(tasks.createTracker(fetchedMembers), 0L, 64L, owner, UserType.PEER, fullRefresh ? null : latestTime);
			getService().loadStatus(tasks.createTracker(fetchedEntries), 0L, 64L, owner, UserType.PEER, fullRefresh ? null : latestTime);

			tasks.attachDoneCallback(new LoadCallback(this, fullRefresh, fetchedMembers, fetchedEntries));
		}
	}

	public TeamMember getMember(long index) {
		RenderThreadCheck.check();

		return (TeamMember)members.get((int)index);
	}

	public long getMemberCount() {
		RenderThreadCheck.check();

		return members.size();
	}

	public UserPairInfo getEntry(long index) {
		RenderThreadCheck.check();

		return (UserPairInfo)entries.valueAt((int)index);
	}

	public long getEntryCount() {
		RenderThreadCheck.check();

		return entries.size();
	}

	public long getAdminEntryCount() {
		// calculate the entries that appear when the user is an admin
		TeamMember myClan = getService().findClan(owner);
		return myClan != null && Role.ADMIN.includes(myClan.getKind()) ? getEntryCount() : 0L;
	}

	public void setRole(VoidCallback callback, UserId peer, Role role) {
		setRole(callback, peer, role, null);
	}

	public void setRole(VoidCallback callback, UserId peer, Role role, String note) {
		RenderThreadCheck.check();

		getService().join(new SetRoleCallback(this, role, peer, note, callback), owner, peer, role, note);
	}

	public void removeMember(VoidCallback callback, UserId peer) {
		RenderThreadCheck.check();

		getService().join(new RemoveMemberCallback(this, peer, callback), owner, peer, (Role) null, null);
	}

	@Override
	public CachedNetwork getNetwork() {
		return getService();
	}

}
