/*
 * Wraps one contestant of a server as a session, so most queries and actions forward to the server
 * with that contestant's id. A refresh reloads the contestant through SessionLoadCallback.
 * Requests made while a load is in flight share it: their callbacks queue in pending and are
 * released together when the load ends. The fields lastRefresh, refreshFailed and pending are read
 * and written under lock, both here and in the load callback, and refreshIfDue uses them to space
 * out reloads.
 */
package com.elvovex.lib.gear.match;

import com.elvovex.lib.boot.app.AppStore;
import com.elvovex.lib.boot.io.base.Callback;
import com.elvovex.lib.boot.io.base.RenderTest;
import com.elvovex.lib.boot.io.base.VoidCallback;
import com.elvovex.lib.boot.error.CheckedException;
import com.elvovex.lib.util.List2;
import com.elvovex.lib.common.image.Picture;
import com.elvovex.lib.common.sys.time.Time;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.core.config.data.GameData;
import com.elvovex.lib.gear.core.session.ConnectionInfo;
import com.elvovex.lib.gear.core.session.Session;
import com.elvovex.lib.gear.model.match.info.MatchInfo;
import com.elvovex.lib.gear.game.Contestant;
import com.elvovex.lib.gear.game.PlayAddress;
import com.elvovex.lib.gear.game.PlayEntry;
import com.elvovex.lib.gear.game.PlayLocation;
import com.elvovex.lib.gear.game.PlayRecord;
import com.elvovex.lib.gear.play.game.option.MatchOptions;
import com.elvovex.lib.gear.play.setting.MatchSettings;
import com.elvovex.lib.gear.play.setting.status.Status;
import com.elvovex.lib.gear.network.manager.Layer;

public final class MatchSession implements Session {

	private final Server server;
	Contestant contestant;
	/**
	 * Set by the load callback when a reload returns no profile; the old contestant is kept.
	 */
	boolean stale;
	
	// avoid refreshing too often...
	final Object lock = new Object();
	/**
	 * Starts at Long.MIN_VALUE, so the first refreshIfDue call passes the time test.
	 */
	long lastRefresh;
	boolean refreshFailed;
	/**
	 * Non-null only while a load is in flight; holds every callback waiting for it.
	 */
	List2 pending;
	
	MatchSession(Server server, Contestant contestant) {
		this.server = server;
		this.contestant = contestant;
		
		stale = false;
		lastRefresh = Long.MIN_VALUE;
		refreshFailed = false;

		final Status status = server.getStatusTable().getStatus(Layer.BG_DEEP);
		if (status != null && status.getEntry(MatchSession.this.server.getMatchSettings().getHost()) != null) {
		}
	}
	
	public GameData getGameData() {
		return (server != null) ? server.getGameData() : null;
	}
	
	public Server getServer() {
		return server;
	}
	
	@Override
	public final boolean isOnline() {
		return getServer().isOnline();
	}

	@Override
	public final ConnectionInfo getConnectionInfo() {
		return getServer().getConnectionInfo();
	}
	
	@Override
	public final GearConfig getPlayerInfo() {
		return getServer().getPlayerInfo();
	}
	
	@Override
	public final boolean isReady() {
		return getServer().isReady();
	}
	
	@Override
	public final AppStore getClock() {
		return getServer().getClock();
	}
	
	public MatchInfo getMatchInfo() {
		return getServer().getMatchInfo(contestant.getId());
	}
	
	public boolean needsUpdate() {
		// Running matches report their pending changes, finished ones do so only in match mode,
		// and any other state never needs an update.
		if (getMatchState().getState().isRunning()) {
			return getMatchState().hasChanges();
		} else if (getMatchState().getState().isFinished()) {
			return getMatchState().getRules().getMode().isMatch() ? getMatchState().hasChanges() : false;
		} else {
			return false;
		}
	}
	
	public boolean isStale() {
		return stale;
	}
	
	public MatchSettings getMatchSettings() {
		return getServer().getMatchSettings();
	}

	public Contestant getMatchState() {
		return contestant;
	}
	
	public PlayAddress getMatchId() {
		return PlayAddress.create(this.getMatchSettings().getHost(), this.contestant.getId());
	}

	public String getMatchName() {
		return PlayLocation.toUrl(this.getServer().getMatchSettings().getHost(), this.getMatchState().getId());
	}
	
	public MatchOptions getMatchOptions() {
		// The value passed before the extras is 0 while the contestant is running and
		// Long.MAX_VALUE otherwise.
		return MatchOptions.create(this.getMatchSettings().getHost(), this.getMatchState().getId(), null, this.contestant.getSeat((GearConfig)null), this.contestant.getLabel(), this.contestant.getRules(), this.contestant.getDetails(), this.contestant.getState().isRunning() ? 0 : Long.MAX_VALUE, this.contestant.getExtras());
	}
	
	public boolean isJoined() {
		return getServer().isJoined(this.contestant.getId());
	}

	public PlayRecord getMatchStatus() {
		return getServer().getPlayRecord(this.contestant.getId());
	}
	
	/**
	 * Example with fast false after a failed load: the gap is 10000 + 60000 = 70000 ms, so a load
	 * that ended at time t allows a new one only after t + 70000. With fast true the gap is 120000
	 * ms. Nothing starts while a load is pending.
	 */
	public void refreshIfDue(boolean fast) {
		RenderTest.checkRenderThread();
		
		boolean refresh;
		synchronized (lock) {
			refresh = (pending == null && 
					this.lastRefresh < Time.now() - (fast ? 120000L : 10000L) - (refreshFailed ? 60000L : 0L)); 
		}
		if (refresh) {
			refresh();
		}
	}
	
	public void refresh() {
		this.requestRefresh(VoidCallback.EMPTY);
	}
	
	/**
	 * Only the caller that finds pending null starts the server load; later callers just join the
	 * list, so one load answers all of them.
	 */
	public void requestRefresh(VoidCallback callback) {
		// used to avoid over an over loading to both update...
		boolean refreshCall;
		synchronized (lock) {
			refreshCall = (pending == null);
			if (pending == null) {
				pending = new List2(2);
			}
			pending.add(callback);
		}
		
		// start refresh
		if (refreshCall) {
			server.loadContestant(new SessionLoadCallback(this), this.contestant.getId());
		}
	}

	public void sendOrders(VoidCallback callback, String order, String order2, Picture image, int days, String message) {
		// The submit callback copies the sent values onto the contestant only once the server
		// reports success.
		server.sendOrders(new OrderSubmitCallback(this, order, order2, image, days, message, callback), this.contestant.getId(), order, order2, image, days, message);
	}
	
	public void requestRange(Callback callback, long since, long end) {
		this.server.requestRange(callback, since, end, contestant.getId());
	}
	
	public void scheduleRange(Callback callback, long since, long end) {
		this.server.scheduleRange(callback, since, end, contestant.getId());
	}
	
	public void fetchLatest(VoidCallback callback) {
		// The chained callback makes the caller wait for a full session refresh after the fetch,
		// not just for the fetch.
		this.server.fetchLatest(new ChainedCallback(this, callback), this.contestant.getId());
	}
	
	public void submitMove(VoidCallback callback, GearConfig config) {
		this.server.submitMove(callback, this.contestant.getId(), config);
	}
	
	public void submitOrder(VoidCallback callback, GearConfig config, GearConfig config2, String text) {
		this.server.submitOrder(callback, this.contestant.getId(), config, config2, text);		
	}
	
	public void cancelMove(VoidCallback callback, GearConfig config) {
		this.server.cancelMove(callback, contestant.getId(), config);
	}
	
	public void cancelRequest(VoidCallback callback) {
		this.server.cancelRequest(callback, this.contestant.getId());
	}
	
	public void loadMatch(Callback callback) {
		// Requests the whole range from 0 to Long.MAX_VALUE; the load callback accepts the result
		// only if it holds exactly one entry.
		if (contestant.getRules().getMode().isMatch()) {
			this.scheduleRange(new MatchLoadCallback(this, callback), 0, Long.MAX_VALUE);
		} else {
			callback.onError(new CheckedException("GameNotOfTypeMatchETC[i18n]: Game not of type match."));
		}
	}
	
	public WorldSession createView(PlayEntry entry) {
		return new WorldSession(this, entry);
	}

}
