/*
 * Service that hands out one WallSession per wall key and routes the sessions' requests to its
 * helpers. getSession caches sessions in a map and drops them all when the owner from getOwner
 * changes, so sessions made for one owner are not reused for another. Plain and owner-bound loads
 * and stores go through the WallState, range and marker loads go to the WallRangeLoader, and
 * updates go to the WallUpdater. loadIfOwned chains update, ResultCallback and KeyedCallback, so a
 * marker fetched by the updater is followed by a load by that marker.
 */
package com.elvovex.lib.gear.wall.cache;

import com.elvovex.lib.core.util.time.Clock;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.remote.service.Service;
import com.elvovex.lib.gear.remote.service.state.ServiceState;
import com.elvovex.lib.gear.account.access.Position;
import com.elvovex.lib.gear.remote.endpoint.Endpoint;
import com.elvovex.lib.boot.net.connect.HostPortList;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.gear.social.wall.cache.module.WallNotifier;
import com.elvovex.lib.gear.social.wall.cache.module.WallNotifierFactory;
import com.elvovex.lib.gear.social.wall.cache.module.WallRangeLoader;
import com.elvovex.lib.gear.social.wall.cache.module.WallRangeLoaderFactory;
import com.elvovex.lib.gear.social.wall.cache.module.WallStorage;
import com.elvovex.lib.gear.social.wall.cache.module.WallStorageFactory;
import com.elvovex.lib.gear.social.wall.cache.module.WallUpdater;
import com.elvovex.lib.gear.social.wall.cache.module.WallUpdaterFactory;
import com.elvovex.lib.gear.social.wall.cache.state.WallState;
import com.elvovex.lib.gear.social.wall.cache.state.WallStateFactory;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.core.data.list.WallKey;

import java.util.HashMap;
import java.util.Map;

/**
 * Wall service. Hands out one session per wall key for the current owner.
 */
public final class WallService extends Service {

   private WallStorage storage;
   private WallRangeLoader rangeLoader;
   private WallUpdater updater;
   private WallNotifier notifier;

	private final Map sessions = new HashMap(8);
	private UserId currentOwner = null;
	

   private WallService(UserManager userManager, WallState state, WallStorage storage, WallRangeLoader rangeLoader, WallUpdater updater, WallNotifier notifier) {
   	super(userManager, state);

      this.storage = storage;
      this.rangeLoader = rangeLoader;
      this.updater = updater;
      this.notifier = notifier;
   }


   /**
    * Returns the service name.
    */
   @Override
   public String getName() {
      return ("wall");
   }


   /**
    * Creates a new wall service.
    */
   public static WallService createFromParams(UserManager userManager, HostPortList endpoints, String token, Position owner, String memcacheId, AbstractSerializer codec) {
   	// Builds an Endpoint from the host list, owner position and token on the system clock, then
   	// delegates to create.
   	return create(userManager, new Endpoint(null, Clock.SYSTEM, endpoints, owner, token), memcacheId, codec);
   }


	/**
    * Creates a new wall service.
    */
   public static WallService create(UserManager userManager, Endpoint endpoint, String memcacheId, AbstractSerializer codec) {
   	// Each helper gets the same endpoint, settings, user manager and codec, plus a cache id made
   	// from memcacheId and the suffix _wall; memcacheId "m1" gives "m1_wall".
   	return new WallService(
			userManager,
   		WallStateFactory.create(endpoint, memcacheId + "_" + "wall", endpoint.getSettings(), userManager, codec),
   		WallStorageFactory.create(endpoint, memcacheId + "_" + "wall", endpoint.getSettings(), userManager, codec),
   		WallRangeLoaderFactory.create(endpoint, memcacheId + "_" + "wall", endpoint.getSettings(), userManager, codec),
   		WallUpdaterFactory.create(endpoint, memcacheId + "_" + "wall", endpoint.getSettings(), userManager, codec),
   		WallNotifierFactory.create(endpoint, memcacheId + "_" + "wall", endpoint.getSettings(), userManager, codec));
   }


   protected WallState getWallState() {
		return (WallState)super.getState();
	}

	/**
	 * Overridden so callers using the base type also get the wall state.
	 */
	@Override
	protected ServiceState getState() {
		return getWallState();
	}
   
   
   public WallSession getDefaultSession() {
   	return getSession(null);
   }

   
   public WallSession getSession(WallKey key) {
   	UserId owner = getOwner();
		// Null counts as an owner value here. Going from null to an owner, from an owner to null,
		// or between two different owners clears every cached session, while null to null keeps
		// them.
		if ((currentOwner == null && owner != null) ||
			 (currentOwner != null && !currentOwner.equals(owner))) {
			// owner has changed - don't reuse sessions
			sessions.clear();
			currentOwner = owner;
		}
   	
		// A null key is valid, since HashMap accepts it; it is the key getDefaultSession uses.
		WallSession session = (WallSession)sessions.get(key);
		if (session == null) {
			session = new WallSession(this, key);
			sessions.put(key, session);
		}
		
		return session;
	}
   
   
   /* type specific method calls */


   void load(final Callback callback, WallKey key, String offers) {
   	getWallState().load(callback, key, getOwner(), offers);
   }


   void loadWithCallback(final Callback callback, final WallKey key) {
   	// ResultCallback turns the updater's WallResult into a WallMarker before the caller sees it.
   	Callback result = new ResultCallback(this, callback);
      update(result, key, getOwner());
   }


	void loadIfOwned(final Callback callback, WallKey key) {
		// With no owner, the callback succeeds at once with a Long zero and no request is sent.
		// Otherwise the marker comes through the updater, and KeyedCallback then loads by that
		// marker for this key into the caller's callback.
		if (getOwner() == null) {
			// no owner: respond right away
			callback.succeed(Long.valueOf(0));
		} else {
			// need to pull to find out the setting
			loadWithCallback(new KeyedCallback(this, callback, key), key);
		}
	}


   void loadRange(final Callback callback, long offset, long limit, WallKey key, WallMarker marker) {
	   rangeLoader.loadRange(callback, offset, limit, key, marker);
   }


   void loadWithMarker(final Callback callback, WallKey key, WallMarker marker) {
   	rangeLoader.loadWithMarker(callback, key, marker);
   }


   void update(final Callback callback, WallKey key, UserId owner) {
	   updater.update(callback, key, owner);
   }


   void store(final VoidCallback listener, WallMarker marker) {
   	getWallState().store(listener, marker);
   }
   
   
   void storeForOwner(final VoidCallback listener, WallMarker marker) {
   	// Unlike store, this passes the current owner along with the marker.
   	getWallState().storeForOwner(listener, marker, getOwner());
   }


}
