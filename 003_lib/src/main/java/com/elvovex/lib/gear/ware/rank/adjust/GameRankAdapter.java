/*
 * Answers the rank list's questions about one running game by reading a GameSessionHandle.
 * Liveness and identity come from its stats, ownership from its settings, rank changes go through
 * its manager, and rank requests go through its report call. The handle is fixed at construction
 * and each query reads it afresh, so the answers follow the game's current state.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.exception.FullException;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.permission.Permissions;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.game.ai.ExpiryCheck;
import com.elvovex.lib.gear.game.GameSessionHandle;

/** 
 * The adapter that can be used to 
 * hook a rank list into a running game.
 */
public final class GameRankAdapter implements RankGameAdapter {

	private final GameSessionHandle adapter;
	
	public GameRankAdapter(GameSessionHandle adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public boolean isLive() {
		return this.adapter.getStats().getPlate().isLive();
	}

	@Override
	public boolean isOwner() {
		UserManager settings = this.adapter.getSettings();
		// Settings that pass Permissions.isAllowed count as ownership outright. Otherwise the
		// logged-on account's user must equal the game's identity, and with nobody logged on the
		// answer is false.
		if (Permissions.isAllowed(settings)) {
			return true;
		} else {
			Account self = settings.getLogon();
			return (self != null) ? self.getUser().equals(this.adapter.getStats().getIdentity()) : false;
		}
	}
	
	@Override
	public boolean isRankable(Account user) {
		// True when the player counts as inactive by the game's clock; the rank row then offers the
		// AFK action.
		return ExpiryCheck.isInactive(user, adapter.getStats().getBadge().getPlayers());
	}
	
	@Override
	public void setRank(VoidCallback callback, UserId user) {
		this.adapter.getManager().fetch(callback, user);
	}

	@Override
	public Level getRankRange() {
		Session session = GameClient.getGame();
		// With no current game session or no handle, returns Level.ZERO instead of evaluating.
		if (session != null && adapter != null) {
			return session.getListener().getAccount().evaluate(this.adapter.getStats().getStatus(), this.adapter.getStats().getStats().getRules(), this.adapter.getStats().getBadge());
		} else {
			return Level.ZERO;
		}
	}

	@Override
	public void requestRank(Callback callback) {
		if (adapter != null) {
			// Reports over the full range from 0 to Long.MAX_VALUE, and RankResultCallback turns
			// each returned session into its user before calling back.
			adapter.report(new RankResultCallback(this, callback), 0L, Long.MAX_VALUE);
        } else {
        	callback.fail(new FullException("GameAdapter was 'null'."));
        }
	}
	
}
