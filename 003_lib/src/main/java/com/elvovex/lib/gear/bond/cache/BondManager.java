package com.elvovex.lib.gear.bond.cache;

import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.friends.FriendPair;
import com.elvovex.lib.gear.b.a.b.request.ConnectListener;
import com.elvovex.lib.gear.b.a.b.request.ConnectOperation;
import com.elvovex.lib.gear.b.a.b.request.RequestListener;
import com.elvovex.lib.gear.b.a.b.request.RequestOperation;
import com.elvovex.lib.gear.b.a.b.sync.SyncListener;
import com.elvovex.lib.gear.b.a.b.sync.SyncOperation;

/**
 * Provides access to the bond service, especially friends.
 */
public final class BondManager extends CachedNetwork {

  public static final Service TYPE = new Service("bond");

  private final ConnectListener store;
  private final RequestListener loader;

  /**
   * Holds one FriendCache per owner id, created on demand.
   */
  private final OrderedMap cacheMap = new OrderedMap(4);

  /**
   * Creates a bond manager.
   */
  private BondManager(UserManager user, SyncListener sync, ConnectListener store, RequestListener loader) {
    super(user, sync);
    this.store = store;
    this.loader = loader;
  }

  /**
   * Creates a bond manager.
   */
  public static BondManager create(UserManager user, NetworkDiscovery discovery) {
    // Looks up the bond service endpoint through discovery before building the operations.
    return create(user, discovery.getDiscovery().get(TYPE));
  }

  /**
   * Creates a bond manager.
   */
  public static BondManager create(UserManager user, Rota rota) {
    // All three operations share the same rota, service name, salt and user.
    return new BondManager(
        user, SyncOperation.create(rota, "bond", rota.getSalt(), user),
        ConnectOperation.create(rota, "bond", rota.getSalt(), user),
        RequestOperation.create(rota, "bond", rota.getSalt(), user));
  }

  public void start() {
  }

  protected SyncListener getState() {
    return (SyncListener) super.getDelegate();
  }

  /**
   * Returns the friend cache for the account currently logged in to. Although this cache is
   * available immediately, it only starts loading once someone registers themselves as listener.
   */
  public FriendCache getCache() {
    return getCacheFor(getAccount());
  }

  /**
   * Returns the friend cache for a specific account. Although this cache is available immediately,
   * it only starts loading once someone registers themselves as listener.
   */
  public FriendCache getCacheFor(UserId ownerId) {
    // Not synchronized, so two threads asking for a new owner at once could each create a cache.
    FriendCache cache = (FriendCache) cacheMap.get(ownerId);
    if (cache == null) {
      cache = new FriendCache(this, ownerId);
      cacheMap.put(ownerId, cache);
    }

    return cache;
  }

  // ---- friends ----

  /**
   * Un-/blocks a friend.
   *
   * @param uid1 the user identifier for the friend subject.
   * @param uid2 the user identifier for the friend object.
   * @param block true for block. false for un-block.
   */
  void dispatch(VoidCallback callback, UserId uid1, UserId uid2, boolean block) {
    // Both block and pair updates go through the sync listener that also serves as delegate.
    getState().submit(callback, uid1, uid2, block);
  }

  /**
   * Submits an update for the given pair of users.
   *
   * @param uid1 the user identifier for the friend subject.
   * @param uid2 the user identifier for the friend object.
   */
  void dispatchPair(VoidCallback callback, UserId uid1, UserId uid2) {
    getState().submit(callback, uid1, uid2);
  }

  /**
   * Load friend relation details.
   */
  void load(Callback callback, UserId uid1, UserId uid2) {
    store.fetchItem(callback, new FriendPair(uid1, uid2));
  }

  /**
   * Loads a list of friends.
   */
  void loadFriends(Callback callback, long offset, long limit, UserId userId, CalendarTime expiry, Boolean definite) {
    // The final false flag is passed unchanged for every friend list load.
    store.connect(callback, offset, limit, userId, expiry, definite, false);
  }

  /**
   * Loads a list of friends.
   */
  void loadFriendsDefault(Callback callback, long offset, long limit, UserId userId, CalendarTime expiry) {
    // The second list of the merge, read by MergeTask as BlockEntry items.
    loader.request(callback, offset, limit, userId, expiry, false);
  }

  // ---- functionality ----

  @Override
  protected LongCallback getDelegate() {
    return getState();
  }

}
