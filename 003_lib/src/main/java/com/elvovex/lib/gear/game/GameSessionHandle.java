package com.elvovex.lib.gear.game;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.network.Priority;
import com.elvovex.lib.gear.chat.listing.cache.ItemCache;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.identity.Profile;
import com.elvovex.lib.gear.d.a.summary.GameSummary;
import com.elvovex.lib.gear.competition.format.DeadlineSchedule;
import com.elvovex.lib.gear.room.RoomInfo;
import com.elvovex.lib.gear.room.join.RoomSet;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;

/**
 * Per-game handle that coalesces refreshes: while one is running, new callers only queue on the
 * pending list.
 */
public final class GameSessionHandle implements AuthState {
	
	final GameManager manager;
	GameInfo game;
	
	/**
	 * Guards lastRefresh, failed and pending, which load callbacks change from other threads.
	 */
	final Object lock = new Object();
	long lastRefresh;
	boolean failed;
	/**
	 * Non-null exactly while a refresh is running; holds the callbacks to notify when it ends.
	 */
	ObjectList pending;
	
	GameSessionHandle(final GameManager manager, final GameInfo game) {
		this.manager = manager;
		this.game = game;
		
		// look up our join for the room (the result is not used)
		RoomSet joins = manager.getCore().getContext().getJoinedGames(Priority.BG_DEEP);
		if (joins != null) {
			Object join = joins.getJoinOf(manager.getCore().getMatchInfo().getRoomHandle());
			if (join != null) {
			}
		}
		
		// no refresh done yet
		lastRefresh = Long.MIN_VALUE;
		failed = false;
	}
	
	public UserManager getSettings() {
		return getContext().getHost();
	}

	public GameSession getContext() {
		return getManager().getCore();
	}
	
	public GameManager getManager() {
		return manager;
	}
	
	@Override
	public final boolean isLoggedIn() {
		return getContext().isLoggedIn();
	}

	@Override
	public final AccountKey getAccountKey() {
		return getContext().getAccountKey();
	}

	@Override
	public final UserId getAccount() {
		return getContext().getAccount();
	}
	
	@Override
	public final boolean hasSession() {
		return getContext().hasSession();
	}

	@Override
	public final Market getSession() {
		return getContext().getSession();
	}

	public ItemCache getTimeline() {
		return getContext().getGameAccess(game.getGame());
	}

	public boolean isAvailable() {
		if (manager.isPlayable()) {
			if (manager.getStats().getStatus().describe() == DeadlineSchedule.singleMatchKind) {
				// we have a single game --> check if we are still available!
				DeadlineSchedule deadline = (DeadlineSchedule) manager.getStats().getStatus();
				
				// available if we have no deadline
				boolean available = deadline.hasNoDeadline();
				
				// we have a deadline: check if we are before the deadline
				if (!available) {
					// With a deadline, still available if the game's current turn does not exceed the
					// latest join turn.
					if (getProfile() != null && getProfile().getConfig() != null && getProfile().getConfig().getTurn() <= deadline.getLatestJoinTurn()) {
						available = true;
					}
				}
				
				return available;
				
			} else {
				// available otherwise
				return true;
			}
			
		} else {
			return false;
		}
	}

	public RoomInfo getAccount2() {
		return manager.getAccount3();
	}

	public Profile getStats() {
		return manager.getStats();
	}

	public GameInfo getProfile() {
		return game;
	}
	
	public String getKey() {
		// Builds the key from room handle, owner and game; game may be swapped by a refresh.
		return Game.toUri(getManager().getCore().getMatchInfo().getRoomHandle(), getManager().getStats().getOwner(), game.getGame());
	}

	public void refresh() {
		// The empty callback only triggers the refresh; nothing is notified.
		enqueue(VoidCallback.EMPTY);
	}
	
	public void report(final Callback callback, final long correct, final long required) {
		getManager().getCore().streamMatch(callback, correct, required, game.getGame());
	}

	public GameSummary snapshot(final boolean isOpen) {
		return GameSummary.create(
				getAccount2().getRoomHandle(), 
				getStats().getOwner(),
				getProfile().getGame(),
				getStats().getDisplayName((UserId) null), 
				getStats().getStats(), 
				getStats().getStatus(), 
				getStats().getBadge(),
				getProfile().getConfig().getTurn(),
				getStats().getCounter()+((isOpen)?1:0));
	}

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

	public void enqueue(final VoidCallback callback) {
		boolean refresh = false;
		synchronized (lock) {
			// create callback pending list
			ObjectList callbacks = pending;
			if (callbacks == null) {
				// Only the caller that creates the list starts the load; others only wait for it.
				refresh = true;
				callbacks = new ObjectList(2);
			}
			callbacks.add(callback);
			pending = callbacks;
		}
		
		// start refresh in case it was requested
		if (refresh) {
			// Started outside the lock; the callback clears pending when done.
			this.manager.getCore().notifyGame(new SessionLoadCallback(this), game.getGame());
		}
	}

}
