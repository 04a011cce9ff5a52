package com.elvovex.lib.gear.bond.cache;

import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.friends.FriendEntry;

/**
 * Provides caching for friend list details.
 */
public class FriendCache extends DelegatingNetwork {

  private final UserId ownerId;

  CalendarTime expiry = null;
	final ObjectList entries = new ObjectList(128);
	final OrderedMap friends = new OrderedMap(128);
	final OrderedMap requests = new OrderedMap(128);
	
	final Object lock = new Object();
	ObjectList listeners;
	long lastRefresh;
  boolean failed;

  /**
	 * Creates a friend cache manager.
	 */
	FriendCache(BondManager manager, UserId ownerId) {
    super(manager);
    this.ownerId = ownerId;
    this.lastRefresh = Long.MIN_VALUE;
    this.failed = false;
	}
	
	public BondManager getManager() {
	  return (BondManager)super.getNetwork();
	}

  /**
   * Attempts refreshing the cached information. Will only do so if it makes
   * sense (to avoid e.g. multiple pending, updating requests).
   */
	public void refresh(boolean urgent) {
	  // Must run on the render thread; only the pending-listener check below is guarded by the
	  // lock.
	  RenderThreadCheck.check();
	  
    // will we need to refresh?
    boolean refresh;
    synchronized (lock) {
      // A non-null listener list means a load is in flight, so no second load is started until
      // MergeTask clears it.
      if (listeners == null) {
        // if never updated then treat the last refresh as 4 minutes ago
        if (lastRefresh == Long.MIN_VALUE) {
          // First call back-dates the last refresh by 4 minutes, so a normal 30 s check passes at
          // once, while an urgent 5 minute check still waits 1 more minute.
          lastRefresh = CalendarTime.now() - 4 * 60 * 1000;
        }
        
        // since a refresh is allowed (no pending requests), let's see...
        // (1) refresh after 0.5 minutes (5 minutes if flagged as urgent)
        // (2) error state (wait 1 additional minute)
        if (lastRefresh < CalendarTime.now() -
            ((urgent) ? 5 * 60 * 1000L : 30 * 1000L) -
            ((failed) ? (1 * 60 * 1000) : 0)) {
          // Even when due, the manager can still veto the refresh.
          refresh = getManager().isReady();
        } else {
          refresh = false;
        }
      } else {
        // a refresh is already pending
        refresh = false;
      }
    }
    
    if (refresh) {
      // if yes then refresh
      addListener(VoidCallback.EMPTY);
    }
	}
	
  /**
   * Adds a listener which will be triggered when the state is refreshed.
   * @param listener the listener to add 
   */
  public void addListener(VoidCallback listener) {
    RenderThreadCheck.check();
    
    boolean trigger;
    synchronized (lock) {
      // Only the first listener starts a load; later ones join the pending list and are notified
      // by the same MergeTask.
      if (listeners == null) {
        trigger = true;
        listeners = new ObjectList(2);
      } else {
        trigger = false;
      }
      listeners.add(listener);
    }
    
    // if trigger then start by loading some data now.
    if (trigger) {
      // load but try to update only the entries we are missing.
      SettableHolder first = new SettableHolder();
      SettableHolder second = new SettableHolder();
      RootLoader loader = RootLoader.create();
      // Both loads pass the current expiry so only entries newer than it are fetched; up to 64
      // entries each starting at offset 0.
      getManager().loadFriends(loader.createTracker(first), 0L, 64L, ownerId, expiry, Boolean.TRUE);
      getManager().loadFriendsDefault(loader.createTracker(second), 0L, 64L, ownerId, expiry);
      // MergeTask runs once both holders are filled, or fails if either load fails.
      loader.attachDoneCallback(new MergeTask(this, first, second));
    }
  }

	public FriendEntry getEntry(long index) {
	  RenderThreadCheck.check();
		// Index is cast to int; values beyond the int range would wrap.
		return (FriendEntry)entries.get((int)index);
	}
	
	public long size() {
	  RenderThreadCheck.check();
		return entries.size;
	}

  /**
   * Load friend relation details.
   * @param listener called when done.
   */
  public void loadFriend(Callback listener, UserId friendId) {
    RenderThreadCheck.check();
    
    // check if cached.
    FriendEntry cached = null;
    // No break, so if a user appears twice the last match wins.
    for (int i = 0; i < entries.size; i++) {
      if (((FriendEntry)entries.get(i)).getUser().equals(friendId)) {
        cached = (FriendEntry)entries.get(i);
      }
    }
    
    // found in cached list?
    if (cached != null) {
      // found!
      listener.succeed(cached.getStatus());
      
    } else {
      // not cached. so try to load and add...
      getManager().load(new ResultCallback(this, listener), ownerId, friendId);
    }
  }

  /**
   * Loads the list of friends.
   * @param listener called when done.
   */
  public void loadFriends(Callback listener) {
    RenderThreadCheck.check();
    
    // Bypasses the cache entirely: no expiry, and the definite flag is false.
    getManager().loadFriends(listener, 0, 64, ownerId, null, Boolean.FALSE);
  }
  
  /**
   * Updates the relation to another user.
   * @param callback the visual callback
   * @param friendId the user identifier
   * @param block true for block. false for un-block.
   */
  public void updateFriend(VoidCallback callback, UserId friendId, boolean block) {
    RenderThreadCheck.check();
    
    // The task removes the local entry only on un-block, then queues a reload.
    getManager().dispatch(
        new RemoveFriendTask(this, block, friendId, callback), ownerId, friendId, block
    );
  }
	
	/**
	 * Adds a friend to user account after accepting friend request.
	 */
	public void addFriend(VoidCallback callback, UserId friendId) {
	  RenderThreadCheck.check();
		// On success the task drops the request and the entry locally and queues a reload.
		getManager().dispatchPair(new AddFriendTask(this, friendId, callback), ownerId, friendId);
	}

  @Override
  public CachedNetwork getNetwork() {
    return getManager();
  }

}
