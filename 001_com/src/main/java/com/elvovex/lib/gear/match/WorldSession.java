/*
 * Session context for one game on a game server. Link, player, enabled and store questions are
 * delegated to the server, while the session keeps the current GameInfo and runs a refresh
 * protocol. A refresh collects listeners in pendingListeners under lock: the first listener starts
 * a world info load with SyncCallback, and later ones join it. SyncCallback or SyncCompletion then
 * clear the list, stamp lastLoad and errored, and notify every listener. refreshIfStale uses
 * lastLoad and errored to decide whether to start a refresh.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.core.data.Channel;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.access.game.status.WorldStatus;
import com.elvovex.lib.gear.access.world.view.WorldView;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.client.account.profile.Profile;
import com.elvovex.lib.gear.client.session.SessionContext;
import com.elvovex.lib.gear.client.session.SessionLink;
import com.elvovex.lib.gear.network.manager.Layer;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.GameInfo;
import com.elvovex.lib.gear.play.game.setup.RankTimes;
import com.elvovex.lib.gear.play.game.setup.rule.TerrainRestrictions;
import com.elvovex.lib.gear.play.server.MapInfo;
import com.elvovex.lib.gear.play.server.status.StatusBoard;
import com.elvovex.lib.gear.play.server.status.StatusLayer;
import com.elvovex.lib.gear.game.GameManager;

public final class WorldSession implements SessionContext {
	final GameManager game;
	GameInfo worldInfo;
	long lastLoad;
	boolean errored;
	final Object lock = new Object();
	ObjectList pendingListeners;

	WorldSession(GameManager game, GameInfo worldInfo) {
		this.game = game;
		this.worldInfo = worldInfo;
		// Long.MIN_VALUE makes the first refreshIfStale call always refresh.
		this.lastLoad = Long.MIN_VALUE;
		this.errored = false;

		// access lookup for this server (the result is not used)
		StatusLayer status = game.getCore().getRecords().getLayer(Layer.BG_DEEP);
		if (status != null) {
			StatusBoard allowance = status.getBoard(game.getCore().getLocator().getKey());
			if (allowance != null) {
			}
		}
	}

	public Profile getProfile() {
		return getServer().getProfile();
	}

	public GameServer getServer() {
		return getGame().getServer();
	}

	public GameManager getGame() {
		return game;
	}

	@Override
	public final boolean isReady() {
		return getServer().isReady();
	}

	@Override
	public final SessionLink getLink() {
		return getServer().getLink();
	}

	@Override
	public final UserId getPlayer() {
		return getServer().getPlayer();
	}

	@Override
	public final boolean isEnabled() {
		return getServer().isEnabled();
	}

	@Override
	public final Market getStore() {
		return getServer().getStore();
	}

	public final void dispatchAction(Callback callback) {
		this.game.getCore().dispatch(callback);
	}

	public WorldView getWorldView() {
		return getServer().getWorldView(this.worldInfo.getGame());
	}

	public WorldStatus getWorldStatus() {
		return getServer().getWorldStatus(this.worldInfo.getGame());
	}

	public boolean isAllowed() {
		// A playable game passes unless its rules are limited TerrainRestrictions. In that case,
		// missing world info or state, or progress above the limit, rejects it; with limit 10,
		// progress 10 passes and 11 fails.
		if (game.isPlayable()) {
			if (game.getStats().getRules().getType() == TerrainRestrictions.TYPE) {
				TerrainRestrictions rules = (TerrainRestrictions) game.getStats().getRules();
				if (!rules.isUnlimited()) {
					if (getWorldInfo() == null || getWorldInfo().getState() == null || getWorldInfo().getState().getProgress() > rules.getLimit()) return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	public MapInfo getMap() {
		return getGame().getMatchSettings();
	}

	public Contestant getTerrain() {
		return getGame().getMatchState();
	}

	public GameInfo getWorldInfo() {
		return this.worldInfo;
	}

	/**
	 * Combines the server key, the match state key and the world info source, so world info must
	 * be set.
	 */
	public String getUniqueKey() {
		return Game.toUri(getGame().getServer().getLocator().getKey(), getGame().getMatchState().getKey(), getWorldInfo().getSource());
	}

	/**
	 * mapAltered bumps the stored version by one, so terrain version 4 becomes 5; the rank is read
	 * with a null user.
	 */
	public RankTimes createSnapshot(boolean mapAltered) {
		return RankTimes.create(getMap().getKey(),
				getTerrain().getKey(),
				getWorldInfo().getSource(),
				getTerrain().getRank((UserId) null),
				getTerrain().getStartTime(),
				getTerrain().getRules(),
				getTerrain().getEndTime(),
				getWorldInfo().getState().getProgress(),
				getTerrain().getVersion() + (mapAltered ? 1 : 0));
	}

    public void refreshIfStale(boolean onStart) {
		RenderThreadCheck.check();
        boolean refresh;
        synchronized (lock) {
            if (pendingListeners == null) {
                // Refreshes when the last load is older than 10 s, or 2 min on start, plus 60 s
                // after an error. For example, after an error and not on start, the wait is 70000
                // ms.
                int interval = 10000;
                if (onStart) {
                    interval = 2*60*1000;
                }
                int errorModifier = 0;
                if (errored) {
                    errorModifier = 60000;
                }
                refresh = lastLoad < CalendarTime.now() - interval - errorModifier;
            } else {
                // already updating
                refresh = false;
            }
        }

        if (refresh) {
            requestRefresh();
        }
    }

    public void requestRefresh() {
        // VoidCallback.EMPTY joins the pending list, so a refresh starts if none is already
        // running.
        addPendingListener(VoidCallback.EMPTY);
    }

    public void addPendingListener(VoidCallback listener) {
        boolean request;
        synchronized (lock) {
            ObjectList pending = pendingListeners;
            // A null list means no refresh is in flight; the caller that creates the list is the
            // one that issues the request.
            if (pending == null) {
                // must request it now ...
                pending = new ObjectList(2);
                request = true;
            } else {
                // already in request process, so just add this again
                request = false;
            }
            pending.add(listener);
            pendingListeners = pending;
        }

        // The load starts outside the lock, because its callbacks take the same lock to clear the
        // list.
        if (request) {
            getServer().loadWorldInfo(new SyncCallback(this), getWorldInfo().getSource());
        } // else: WILL BE NOTIFIED
    }

	/**
	 * Sends through the server, tagged with this world's source.
	 */
	public void sendAction(Callback callback, long currentTime, long estimatedEndTime) {
		getServer().sendAction(callback, currentTime, estimatedEndTime, getWorldInfo().getSource());
	}

	@Deprecated
	public WorldLoader createLoader(Channel start, Channel end) {
		return new WorldLoader(this, start, end);
	}

}
