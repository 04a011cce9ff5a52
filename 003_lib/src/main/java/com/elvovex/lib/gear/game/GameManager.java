/*
 * Tracks one player's Profile within a GameSession, delegating the AuthState queries and the play
 * requests to that session with the profile owner as subject. Refreshes of the profile are
 * coalesced: while pending is non-null a load is in flight, and further callbacks only join that
 * list; GameStatsCallback later replaces the profile, clears pending, stamps lastRefresh and
 * failed, then runs every queued callback. refreshIfStale throttles refreshes by time, and
 * openSession hands out GameSessionHandle objects whose own refreshes end by refreshing this
 * manager.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.identity.PlayState;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;

public final class GameManager implements AuthState {

	private final GameSession core;
	/**
	 * Replaced by GameStatsCallback whenever a load returns a non-null profile.
	 */
	Profile profile;
	
	boolean ready;
	/**
	 * Guards pending, lastRefresh and failed, which are also written by GameStatsCallback.
	 */
	final Object lock = new Object();
	/**
	 * Time of the last finished refresh, successful or not; Long.MIN_VALUE makes the first
	 * refreshIfStale pass the staleness test.
	 */
	long lastRefresh;
	boolean failed;
	/**
	 * Non-null only while a refresh is in flight; holds the VoidCallbacks to notify when it
	 * finishes.
	 */
	ObjectList pending;

	GameManager(final GameSession core, final Profile profile) {
		this.core = core;
		this.profile = profile;
		this.ready = false;

		// look up our join for the room (the result is not used)
		RoomSet joins = core.getContext().getJoinedGames(Priority.BG_DEEP);
		if (joins != null) {
			Object join = joins.getJoinOf(core.getMatchInfo().getRoomHandle());
			if (join != null) {
			}
		}

		// no refresh done yet
		this.lastRefresh = Long.MIN_VALUE;
		this.failed = false;
	}

	/**
	 * Returns null only if no core was passed to the constructor.
	 */
	public UserManager getSettings() {
		GameSession core = this.core;
		if (core != null) {
			return core.getHost();
		} else {
			return null;
		}
	}

	public GameSession getCore() {
		return core;
	}
	
	@Override
	public final boolean isLoggedIn() {
		return getCore().isLoggedIn();
	}

	@Override
	public final AccountKey getAccountKey() {
		return getCore().getAccountKey();
	}

	@Override
	public final UserId getAccount() {
		return getCore().getAccount();
	}

	@Override
	public final boolean hasSession() {
		return getCore().hasSession();
	}

	@Override
	public final Market getSession() {
		return getCore().getSession();
	}

	public ItemCache getTimeline() {
		return getCore().getPlayAccess(profile.getOwner());
	}

	/**
	 * Live plate: playable when allowed; finished plate: playable when allowed and the status is
	 * active; any other plate: not playable.
	 */
	public boolean isPlayable() {
		if (profile.getPlate().isLive()) {
			return profile.isAllowed();
			
		} else if (profile.getPlate().isOver()) {
			if (profile.getStatus().describe().isActive()) {
				return profile.isAllowed();

			} else {
				return false;
			}
			
		} else {
			return false;
		}
	}
	
	public boolean isReady() {
		return ready;
	}

	public RoomInfo getAccount3() {
		return getCore().getMatchInfo();
	}

	public Profile getStats() {
		return profile;
	}

	public Binding getRecord() {
		return Binding.of(getAccount3().getRoomHandle(), profile.getOwner());
	}

	public String getKey() {
		return Play.toUri(getCore().getMatchInfo().getRoomHandle(), getStats().getOwner());
	}
	
	/**
	 * The eighth argument is 0 while the plate is live and Long.MAX_VALUE otherwise, where
	 * GameSessionHandle passes the current turn; no game is given.
	 */
	public GameSummary snapshot() {
		return GameSummary.create(
				getAccount3().getRoomHandle(), 
				getStats().getOwner(), 
				null, 
				profile.getDisplayName((UserId) null), 
				profile.getStats(), 
				profile.getStatus(), 
				profile.getBadge(),
				(profile.getPlate().isLive())?0:Long.MAX_VALUE,
				profile.getCounter());
	}

	/* account state related methods */

	public boolean isBound() {
		return getCore().hasCachedMatch(profile.getOwner());
	}
	
	public PlayState getDetails() {
		return getCore().getCachedMatch(profile.getOwner());
	}
	
	/**
	 * Must be called on the render thread. Example: not open and last refresh failed, with now at
	 * 1,000,000, a refresh starts only if lastRefresh is below 1,000,000 - 10,000 - 60,000 =
	 * 930,000 and no refresh is pending.
	 */
	public void refreshIfStale(final boolean isOpen) {
		// check the thread on which we are called
		RenderThreadCheck.check();

		boolean shouldRefresh = false;
		synchronized (lock) {
			if (pending == null) {
				// if we do not have a refresh in progress, we may need to issue a refresh if we haven't done one for the last 10 sec
				// (2 min when open, 1 min longer after a failure)...
				if (lastRefresh < CalendarTime.now()-(isOpen?120000L:10000L)-((failed)?60000L:0L)) {
					// set should refresh
					shouldRefresh = true;
				}
			}
		}
		
		// check if we should initate the refresh
		if (shouldRefresh) {
			refresh();
		}
	}

	public void refresh() {
		enqueue(VoidCallback.EMPTY);
	}
	
	/**
	 * The first caller creates the pending list and starts the load, later callers only add to it;
	 * the load is sent after leaving the lock.
	 */
	public void enqueue(final VoidCallback callback) {
		boolean refresh = false;
		synchronized (lock) {
			// create callback pending list
			ObjectList callbacks = pending;
			if (callbacks == null) {
				refresh = true;
				callbacks = new ObjectList(2);
			}
			callbacks.add(callback);
			pending = callbacks;
		}
		
		// start refresh in case it was requested
		if (refresh) {
			this.getCore().sendPlayInfo(new GameStatsCallback(this), profile.getOwner());
		}
	}

	public void requestWith(final VoidCallback callback, final String uri, final String type, final Picture2 stats, final int seed, final String key) {
		getCore().submitPlayRequest(new SetupCallback(this, uri, type, stats, seed, key, callback), profile.getOwner(), uri, type, stats, seed, key);
	}

	public void reportStart(final Callback callback, final long length, final long offset) {
		getCore().streamPlay(callback, length, offset, profile.getOwner());
	}

	public void reportEnd(final Callback callback, final long length, final long offset) {
		getCore().loadPlayEvents(callback, length, offset, profile.getOwner());
	}

	public void requestRefresh(final VoidCallback callback) {
		getCore().submitPlayAction(new ConnectCallback(this, callback), profile.getOwner());
	}

	public void fetchWith(final VoidCallback endure, final UserId user, final UserId target, final String resource) {
		getCore().requestPlayStatus(endure, profile.getOwner(), user, target, resource);
	}
	
	public void fetch(final VoidCallback endure, final UserId user) {
		getCore().leavePlay(endure, profile.getOwner(), user);
	}
	
	public void fetchCached(final VoidCallback endure, final UserId user) {
		getCore().requestGameFeed(endure, profile.getOwner(), user);
	}

	public void fetchOnce(final VoidCallback endure) {
		getCore().sendGameState(endure, profile.getOwner());
	}

	/**
	 * Only an active status loads play events, with 0 as length and Long.MAX_VALUE as offset;
	 * otherwise the callback fails at once with FullException.
	 */
	public void playIfMatching(final Callback callback) {
		if (profile.getStatus().describe().isActive()) {
			reportEnd(new MatchLoadHandler(this, callback), 0, Long.MAX_VALUE);
			
		} else {
			callback.fail(new FullException("GameNotOfTypeMatchETC[i18n]: Game not of type match."));
		}
	}

	/**
	 * Each call returns a new handle with its own refresh state.
	 */
	public GameSessionHandle openSession(final GameInfo info) {
		return new GameSessionHandle(this, info);
	}

}
